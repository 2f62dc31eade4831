package app.http

/**
 * Type of HostConfig.getInterceptorFactory(): a host's own interceptors. No host supplies one and
 * nothing calls a member of it, so it declares none.
 */
interface InterceptorFactory
