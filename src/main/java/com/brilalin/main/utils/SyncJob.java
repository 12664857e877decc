/*
 * Periodic background sync built on Android-Job. scheduleJob registers a request under TAG that
 * repeats every 15 minutes. Each run calls NetManger.uploadShopData with the job's context and
 * true, then returns SUCCESS.
 */
package com.brilalin.main.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.brilalin.main.network.NetManger;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class SyncJob extends Job {
    public static final String TAG = "job_demo_tag";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {

        Log.e("service called","service called");
        NetManger.getInstance();
        NetManger.uploadShopData(getContext(), true);

        return Result.SUCCESS;
    }

    public static void scheduleJob() {

       // Fifteen minutes is the smallest periodic interval this library accepts.
       new JobRequest.Builder(SyncJob.TAG)
                .setPeriodic(TimeUnit.MINUTES.toMillis(15))
                .build()
                .schedule();

    }

}
