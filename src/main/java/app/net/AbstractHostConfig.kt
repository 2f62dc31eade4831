/*
 * Host config base that sets all three environment flags to false.
 */
package app.net

@Suppress("UNUSED")
abstract class AbstractHostConfig : HostConfig(){
    override fun isDebugEnv(): Boolean = false

    override fun isPreRelease(): Boolean = false

    override fun isLocalMock(): Boolean = false

}
