// Stand-in for AgentWeb (com.just.agentweb.PermissionInterceptor): the type of the permission
// hook that DefaultDownloadImpl takes; AgentWeb here has none.
package com.just.agentweb;

public interface PermissionInterceptor {
}
