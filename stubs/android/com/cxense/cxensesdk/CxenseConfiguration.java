// Stand-in for the Cxense SDK (com.cxense.cxensesdk), which is not served: holds the configuration, sends nothing.
package com.cxense.cxensesdk;

public class CxenseConfiguration {
    private CredentialsProvider credentialsProvider;

    public CredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    public void setCredentialsProvider(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }
}
