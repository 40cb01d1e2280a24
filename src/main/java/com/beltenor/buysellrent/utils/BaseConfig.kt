/*
 * Saves the server-provided base configuration in Paper under "base_config" and reads it back.
 * Saving also builds the live, beta and staging API base URLs by appending "/api/" to each
 * server's baseUrl and passes them to HttpConstants. That step requires App.instance to be set.
 */
package com.beltenor.buysellrent.utils

import com.beltenor.starcore.models.baseconfig.Alert
import com.beltenor.starcore.models.baseconfig.BaseConfigResponse
import com.beltenor.starcore.utils.constants.HttpConstants
import io.paperdb.Paper

class BaseConfig {

    companion object {
        fun saveBaseConfig(response: BaseConfigResponse) {
            Paper.book().write("base_config", response)
            // Must run after the write, because saveServers reads the configuration back from
            // Paper.
            saveServers()
        }

        fun getBaseConfig(): BaseConfigResponse? { return Paper.book().read("base_config") }

        fun isAnyAlert(): Boolean {
            getBaseConfig()?.let {
                // Returns true for any alert id other than 5, and false when nothing is stored.
                return  (it.data.alert.id != 5)
            }
            return false
        }

        /**
         * Throws if no configuration has been saved yet.
         */
        fun getAlert(): Alert { return  getBaseConfig()!!.data.alert }

        private fun saveServers() {
            // For example, a baseUrl of "host" is stored as "host/api/".
            HttpConstants.saveLiveBaseURL("${BaseConfig.getBaseConfig()!!.data.servers.live.baseUrl}/api/" , App.instance!!)
            HttpConstants.saveBetaBaseURL("${BaseConfig.getBaseConfig()!!.data.servers.beta.baseUrl}/api/" , App.instance!!)
            HttpConstants.saveStagingBaseURL("${BaseConfig.getBaseConfig()!!.data.servers.staging.baseUrl}/api/" , App.instance!!)
        }
    }
}
