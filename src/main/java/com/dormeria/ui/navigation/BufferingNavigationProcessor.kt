package com.dormeria.ui.navigation

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds commands until a delegate is attached and they can run on the main thread. Commands may
 * be queued from any thread; they are handed on only from the main thread, in order.
 */
internal class BufferingNavigationProcessor(
    private val isMainThread: () -> Boolean,
) : NavigationProcessor {

    var delegate: NavigationProcessor? = null

    private val commands = ConcurrentLinkedQueue<NavigationProcessor.Command>()

    override fun process(command: NavigationProcessor.Command) {
        commands.add(command)
        if (isMainThread()) processCommands()
    }

    fun processCommands() {
        while (true) {
            val processor = delegate ?: return
            val command = commands.poll() ?: return
            processor.process(command)
        }
    }
}
