/*
 * Empty marker type for user objects, held by UserManager and returned by
 * BaseModuleCallBack.getUserInfo.
 */
package com.zendera.module_base.base

interface IUser
