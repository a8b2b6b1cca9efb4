package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.User;

import retrofit2.Call;

/** Stand-in for Twitter Kit (not served). */
public interface AccountService {
    Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail);
}
