/*
 * Creates threads that all carry the same fixed name and the configured daemon flag.
 */
package app.threads

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(val name: String, val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(runnable: Runnable): Thread? {
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
