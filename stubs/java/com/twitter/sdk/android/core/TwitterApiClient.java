package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;

/** Stand-in for Twitter Kit (not served): every call fails, as there is no Twitter service here. */
public class TwitterApiClient {

    public AccountService getAccountService() {
        return new AccountService() {
            @Override
            public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
                return new Unavailable<>();
            }
        };
    }

    /**
     * Unlike a Retrofit call to the Twitter API, this call never goes over the network, and its
     * request points at the loopback address.
     */
    static final class Unavailable<T> implements Call<T> {
        private boolean executed;
        private boolean canceled;

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            throw new IOException("Twitter is not available");
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            executed = true;
            callback.onFailure(this, new IOException("Twitter is not available"));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new Unavailable<>();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("http://127.0.0.1/1.1/account/verify_credentials.json").build();
        }
    }
}
