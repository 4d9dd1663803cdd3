// Stand-in for Zendesk's feedback configuration base (the SDK is not served): what a feedback
// request carries.
package com.zendesk.sdk.feedback;

import java.util.List;

public abstract class BaseZendeskFeedbackConfiguration {
    public abstract List<String> getTags();

    public abstract String getRequestSubject();
}
