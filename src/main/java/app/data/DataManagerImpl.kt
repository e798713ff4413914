/*
 * Scans for cleanable items and publishes them through two LiveData values: a result list and a
 * running byte total. onSearchData resets both, installs a listener, runs the scan on the IO
 * scope, joins it, and then posts the final list. A junk scan walks external storage recursively
 * and sends each item it finds through the listener into the head item of that kind. Other sources
 * get up to 12 user apps with random sizes. cleanItems passes cache, RAM and battery items to the
 * clean starter, and for junk it deletes files through the content resolver.
 */
package app.data

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import clean.item.CleanItem
import clean.item.SearchDataResult
import clean.type.CleanSource
import clean.type.ItemKind
import clean.type.ListItemType
import app.maps.folder.CoroutineHelper
import cleaner.runner.CleanStarter
import app.maps.legacy.CleanCallback
import app.clean.action.CoroutineScopes
import app.clean.filter.CacheFileFinder
import app.clean.filter.UserAppFilter
import app.maps.item.DescendingLongComparator
import app.maps.item.ScanResultConsumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Random

class DataManagerImpl(
    private val context: Context,
    private val cleanManager: CleanStarter
) : ItemTag {

    private val junkItems = mutableListOf<CleanItem>()

    /**
     * A directory with no entries is reported as a FOLDER item and not walked. Any other
     * directory is recursed into, and plain files go to CacheFileFinder.
     */
    private suspend fun checkProvidedDirectory(file: File) {
        if (file.isDirectory) {
            // For an unreadable directory file.list() returns null, so the check is false. The
            // directory then goes to searchInDirectory, where listFiles() also gives null and
            // nothing is visited.
            if (file.list()?.isEmpty() == true) {
                listener?.invoke(
                    CoroutineHelper.createItem(file, context, ItemKind.FOLDER, null, null)
                )
            } else {
                searchInDirectory(file)
            }
        } else {
            // Every file gets the same adFolders set, so folders already reported are shared
            // across the whole walk.
            CacheFileFinder(file, adFolders)(ScanResultConsumer(file, listener, context))
        }
    }

    suspend fun getJunkFiles(): List<CleanItem> {

        val rootFolder = Environment.getExternalStorageDirectory()
        // Cleared before each walk so that folders reported by a previous scan are listed again.
        adFolders.clear()
        searchInDirectory(rootFolder)
        // Found items reach itemsLiveData through the listener. The JUNK branch of
        // initReadyDataResult regroups the LiveData's items rather than using resultItems.
        return junkItems
    }

    private suspend fun searchInDirectory(rootFolder: File) {
        rootFolder.listFiles()?.forEach {
            checkProvidedDirectory(it)
        }
    }


    /**
     * Null until setItemListener runs. While it is null, checkProvidedDirectory reports no empty
     * folders.
     */
    private var listener: ResultListener? = null

    /** AD folders already reported in this walk, so a folder with several .js files is listed once. */
    private val adFolders = HashSet<String>()

    fun interface ResultListener {
        operator fun invoke(item: CleanItem)
    }


    var searchJob: Job? = null

    override fun onSearchData(type: CleanSource) {
        CoroutineScopes.defaultScope.launch(CoroutineScopes.exceptionHandler) {

            initEmptyLiveDatas(type)
            val resultItems = mutableListOf<CleanItem>()
            // Installed before the scan starts, so items found by the walk are merged into the
            // head item of their kind.
            setItemListener { incrementResultWithItem(it) }

            searchJob = CoroutineScopes.ioScope.launch {
                resultItems.addAll(
                    if (type == CleanSource.JUNK) getJunkFiles() else getApplicationList()
                )
            }
            // Suspends this coroutine until the IO scan ends, so resultItems is complete before it
            // is read.
            searchJob?.join()
            initReadyDataResult(type, resultItems)
        }
    }

    private suspend fun getApplicationList(): List<CleanItem> {
        val applications = context.packageManager.getInstalledApplications(0)
            .filter(UserAppFilter(context))
            .shuffled()
            .take(12)
            .map {
                // nextDouble() lies in [0, 1), so the amount subtracted lies in [0, 24999200). For
                // 0.5 it is 12499600, giving a size of 12500400.
                CleanItem(
                    name = context.packageManager.getApplicationLabel(it).toString(),
                    packageName = it.packageName,
                    imageDrawable = context.packageManager.getApplicationIcon(it),
                    // random size between 800 bytes and 25 MB
                    size = (25000000 - (Random().nextDouble() * 24999200).toLong()),
                    listItemType = ListItemType.BOOST
                )
            }.sortedWith(DescendingLongComparator())
        // The total climbs in steps: a 100 ms pause, then one app's size every 50 ms. Twelve apps
        // therefore take at least 700 ms.
        delay(100)
        applications.forEach {
            initAddMemoryData(it.size)
            delay(50)
        }
        return applications
    }

    private fun initReadyDataResult(type: CleanSource, resultItems: MutableList<CleanItem>) {
        CoroutineScopes.mainScope.launch(CoroutineScopes.exceptionHandler) {
            itemsLiveData.value = SearchDataResult(
                when (type) {
                    CleanSource.JUNK -> {
                        // Reads the items that incrementResultWithItem accumulated, including the
                        // seeded head items.
                        val searchResult = itemsLiveData.value!!
                        val groupedItems = HashMap<ItemKind, MutableList<CleanItem>>()
                        groupedItems[ItemKind.AD] = mutableListOf()
                        groupedItems[ItemKind.APK] = mutableListOf()
                        groupedItems[ItemKind.CACHE] = mutableListOf()
                        groupedItems[ItemKind.FOLDER] = mutableListOf()
                        for (i: CleanItem in searchResult.items) {
                            // Every item's type must be one of the four keys above, or the !!
                            // throws.
                            groupedItems[i.type]!!.add(i)
                        }
                        // Joins the kinds in the fixed order CACHE, APK, AD, FOLDER, and each kind
                        // keeps its arrival order.
                        groupedItems[ItemKind.CACHE]!!
                            .plus(groupedItems[ItemKind.APK]!!)
                            .plus(groupedItems[ItemKind.AD]!!)
                            .plus(groupedItems[ItemKind.FOLDER]!!)
                            .toMutableList()
                    }
                    else -> {
                        resultItems
                    }
                },
                true
            )
            // setValue delivers to active observers immediately, so they see the finished result
            // before it is replaced by an empty, unfinished one.
            itemsLiveData.value = SearchDataResult(mutableListOf(), false)
        }
    }


    override fun cleanItems(type: CleanSource, items: List<CleanItem>, callback: CleanCallback?) {
        when (type) {
            CleanSource.CACHE -> {
                cleanManager.openAppSettings(items, callback)
            }
            CleanSource.RAM, CleanSource.BATTERY -> {
                cleanManager.cleanCache(items, callback)
            }
            CleanSource.JUNK -> {
                try {
                    // A single try covers all items, so the first exception stops deletion of the
                    // remaining ones.
                    for (i: CleanItem in items) {
                        // An AD item is a folder, which only goes once the files in it are deleted.
                        for (f in File(i.filePath).walkBottomUp()) context.contentResolver.delete(
                            FileProvider.getUriForFile(
                                context, "${context.packageName}.fileprovider",
                                f
                            ), null, null
                        )
                    }
                } catch (e: Exception) {
                    Log.d("ContentProvider", e.message, e)
                }
            }
            else -> {}
        }
    }


    val itemsLiveData =
        MutableLiveData<SearchDataResult<CleanItem>>()

    val sizeLiveData =
        MutableLiveData<Long>(0)


    private fun setItemListener(listener: (CleanItem) -> Unit) {
        // Each call replaces the previous listener.
        this.listener = ResultListener(listener)
    }


    /** init empty live data **/
    private fun initEmptyLiveDatas(type: CleanSource) {
        CoroutineScopes.mainScope.launch(CoroutineScopes.exceptionHandler) {
            // For JUNK, the list is seeded with one item of each kind before any result arrives.
            // Other sources start with an empty list.
            itemsLiveData.value = SearchDataResult(
                 if (type==CleanSource.JUNK) arrayListOf(
                        CoroutineHelper.createItem(context, ItemKind.CACHE),
                        CoroutineHelper.createItem(context, ItemKind.APK),
                        CoroutineHelper.createItem(context, ItemKind.AD),
                        CoroutineHelper.createItem(context, ItemKind.FOLDER),
                    )
                else mutableListOf(), false
                )
            sizeLiveData.value = 0
        }
    }

    private fun initAddMemoryData(sizePlus: Long) {
        CoroutineScopes.mainScope.launch(CoroutineScopes.exceptionHandler) {
            sizeLiveData.value = sizeLiveData.value!! + sizePlus
        }
    }

    private fun incrementResultWithItem(it: CleanItem) {
        CoroutineScopes.mainScope.launch(CoroutineScopes.exceptionHandler) {
            //  get with old and add new
            val oldResult =
                itemsLiveData.value!!
            val grItems = oldResult.items
            (grItems.firstOrNull { item -> item.type == it.type && item.listItemType == ListItemType.HEAD })!!.apply {
                size += it.size
                // change main item size here on the main scope, so it is counted before the ready result
                sizeLiveData.value = sizeLiveData.value!! + it.size
                // The same list object is mutated and reposted in a new SearchDataResult, with
                // isFinished left as it was.
                grItems.add(it)
                itemsLiveData.value = SearchDataResult(
                    grItems, oldResult.isFinished
                )
            }
        }
    }
}
