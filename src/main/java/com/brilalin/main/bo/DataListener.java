/*
 * Callback contract for a fetch handled by HTTPWorkerAsyncTask. An implementer receives the
 * fetched object with its input stream, is handed the worker, is told when parsing ends, and
 * handles cancellation.
 */
package com.brilalin.main.bo;

import com.brilalin.main.network.HTTPWorkerAsyncTask;

import java.io.InputStream;

public interface DataListener {
	public void dataArrived(Object fetchedObject, final InputStream result);
	public void setHTTPWorker(HTTPWorkerAsyncTask httpWorker);
	public void dataParsed();
	public void cancleRequest();
}
