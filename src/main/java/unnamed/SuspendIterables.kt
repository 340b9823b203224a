/*
 * Joins each job in turn, suspending until all have completed.
 */
@file:JvmName("SuspendIterables")

package unnamed

import kotlinx.coroutines.Job

suspend fun Collection<Job>.forEachSuspend() = forEach { it.join() }
