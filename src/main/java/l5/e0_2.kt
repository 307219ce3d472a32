package l5

import kotlinx.coroutines.Job

/** A launched job. */
class e0_2(val job: Job) {
    /** True while the job runs. */
    fun a(): Boolean = job.isActive

    /** True once the job has finished, normally or not. */
    fun y(): Boolean = job.isCompleted

    /** Waits for the job to finish. */
    suspend fun H() = job.join()
}
