package com.elrotra.cygnatureesign;

import android.app.Activity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Play services has no SMS retriever here: with this shadow its start succeeds at once. */
@Implements(SmsRetriever.class)
public class RetrieverStarts {
    @Implementation
    public static SmsRetrieverClient getClient(Activity activity) {
        return new SmsRetrieverClient(activity) {
            @Override
            public Task<Void> startSmsRetriever() { return Tasks.forResult(null); }
        };
    }
}
