/*
 * Maps numeric result codes to Message objects with a fixed description. getMessage always sets
 * the id, then fills the description only for codes 0, 2, 3 and 4. SUCCESS (1),
 * ERROR_DEVICE_TIME_CHANGE (22) and any other code go to the default branch, which leaves the
 * description at whatever Message starts with.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class MessageFactory implements Serializable {

	public static final int ERROR_AUTHENTICATION = 0;

	public static final String ERROR_AUTHENTICATION_MSG = "This device is not authorized for using this application";

	public static final int SUCCESS = 1;

	public static final int ERROR_AUTHORIZATION = 2;

	public static final String ERROR_AUTHORIZATION_MSG = "Invalid merchandiser code";

	public static final int ERROR_NETWORK = 3;

	public static final String ERROR_NETWORK_MSG = "Something wrong with the request, Please ensure you are using right version";

	public static final int ERROR_VERSION = 4;

	public static final String ERROR_VERSION_MSG = "A new version with updated features is now available. Press update to download";
	
	public static final int ERROR_DEVICE_TIME_CHANGE = 22;
	
	
	

	/**
	 * A new Message is built on every call, so a caller can change the returned object without
	 * affecting later calls.
	 */
	public static Message getMessage(int id) {
		Message msg = new Message();
		msg.setId(id);
		switch (id) {
			case ERROR_AUTHENTICATION:
				msg.setDescription(ERROR_AUTHENTICATION_MSG);
				break;

			case ERROR_AUTHORIZATION:
				msg.setDescription(ERROR_AUTHORIZATION_MSG);
				break;

			case ERROR_NETWORK:
				msg.setDescription(ERROR_NETWORK_MSG);
				break;

			case ERROR_VERSION:
				msg.setDescription(ERROR_VERSION_MSG);
				break;

			// Example: getMessage(22) returns a Message with id 22 and no description set here, so
			// a caller that shows text for that code must supply it.
			default:
				break;
		}
		return msg;
	}


}
