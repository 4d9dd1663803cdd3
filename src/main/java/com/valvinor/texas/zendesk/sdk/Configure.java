/*
 * Feedback configuration for the Zendesk base class: every request gets the single tag "android"
 * and one fixed subject line.
 */
package com.valvinor.texas.zendesk.sdk;

import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;

import java.util.ArrayList;
import java.util.List;

public class Configure  extends BaseZendeskFeedbackConfiguration {
    @Override
    public List<String> getTags() {
        // Double-brace initialization builds a new anonymous ArrayList subclass on each call.
        return new ArrayList<String>() {
            {
                add("android");
            }
        };
    }

    @Override
    public String getRequestSubject() {
        return "Pocket Feedback";
    }
}
