// Stand-in for the Cxense SDK (com.cxense.cxensesdk), which is not served: a singleton holding the configuration.
package com.cxense.cxensesdk;

public class CxenseSdk {
    private static CxenseSdk instance;

    private final CxenseConfiguration configuration = new CxenseConfiguration();

    private CxenseSdk() {
    }

    public static synchronized CxenseSdk getInstance() {
        if (instance == null) {
            instance = new CxenseSdk();
        }
        return instance;
    }

    public CxenseConfiguration getConfiguration() {
        return configuration;
    }
}
