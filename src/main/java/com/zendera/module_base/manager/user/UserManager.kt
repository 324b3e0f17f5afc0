/*
 * Process-wide token and user slots, which start empty and null; the tests read them back through
 * BaseManager.callBack.
 */
package com.zendera.module_base.manager.user

import com.zendera.module_base.base.IUser

object UserManager {
    var token: String = ""
    var userInfo: IUser? = null
}
