package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import tr.com.sysabex.data.database.download.DownloadDbo
import tr.com.sysabex.db.download.DownloadDatabase

/**
 * The download queue kept on disk for FileDownloader: the download DAO in Rx types, each call run
 * on the io scheduler when subscribed. A null version id is stored as -1.
 */
class DownloadConfig(database: DownloadDatabase, private val ioScheduler: Scheduler) {
    private val dao = database.getDownloadDao()

    fun insertAll(downloads: List<DownloadDbo>): Completable = run { dao.insertAll(downloads) }

    fun deleteAll(uuids: List<String>): Completable = run { dao.deleteByUuids(uuids) }

    fun deleteByUuid(uuid: String, versionId: Long?): Completable = run { dao.deleteByUuidAndVersion(uuid, versionId ?: -1L) }

    fun updateDownloaderId(uuid: String, downloaderId: Long): Completable = run { dao.updateDownloaderId(uuid, downloaderId) }

    @Suppress("UNCHECKED_CAST")
    fun loadAll(): Single<List<DownloadDbo>> = Single.fromCallable { dao.getAll() as List<DownloadDbo> }.subscribeOn(ioScheduler)

    private fun run(action: () -> Unit): Completable = Completable.fromAction(action).subscribeOn(ioScheduler)
}
