package com.twitter.sdk.android.core;

import retrofit2.Call;
import retrofit2.Response;

/** Stand-in for Twitter Kit (not served): a Retrofit callback split into success and failure. */
public abstract class Callback<T> implements retrofit2.Callback<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(new Result<>(response.body()));
        } else {
            // Twitter Kit fails with a TwitterApiException here, but this stub uses a plain
            // TwitterException.
            failure(new TwitterException("HTTP " + response.code()));
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        failure(new TwitterException(t.getMessage()));
    }

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
