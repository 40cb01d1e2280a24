// Stand-in for the Cxense SDK (com.cxense.cxensesdk), which is not served.
package com.cxense.cxensesdk;

public interface CredentialsProvider {
    String getApiKey();

    String getUsername();
}
