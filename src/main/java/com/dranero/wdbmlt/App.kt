/*
 * Hands the running Application and a new BaseConstants to BaseConstants.init when the process
 * starts.
 */
package com.dranero.wdbmlt

import android.app.Application
import com.zendera.module_base.config.BaseConstants

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        BaseConstants.init(this, BaseConstants())
    }
}
