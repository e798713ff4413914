package app.data

import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import app.clean.filter.CacheFileFinder
import clean.item.CleanItem
import clean.type.CleanSource
import clean.type.ItemKind
import clean.type.ListItemType
import cleaner.runner.CleanerRunner
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkScanTest {
    private val root = Environment.getExternalStorageDirectory()

    /** FileProvider keeps the external root of the first test that used it; each test has its own root. */
    @Before
    fun forgetRoots() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

    private fun make(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    @Test
    fun fileNameGivesTheKindAndAnAdFolderIsReportedOnce() {
        fun scan(file: File, found: MutableSet<String> = HashSet()): Triple<ItemKind?, Long?, String?> {
            var result: Triple<ItemKind?, Long?, String?>? = null
            CacheFileFinder(file, found)({ kind, size, path -> result = Triple(kind, size, path) })
            return result!!
        }
        for (name in listOf("A.LOG", "app.log.1", "t.tmp", "t.temp")) assertEquals(ItemKind.CACHE, scan(make(name, 1)).first)
        assertEquals(ItemKind.APK, scan(make("x.apk", 1)).first)
        assertEquals(null, scan(make("notes.txt", 1)).first)
        val found = HashSet<String>()
        val first = make("ads/a.js", 10)
        make("ads/b.js", 20)
        assertEquals(Triple(ItemKind.AD, 30L, first.parent), scan(first, found))
        assertEquals(null, scan(File(first.parent, "b.js"), found).first)
    }

    @Test
    fun walkGroupsItemsUnderTheirHeadsAndDeletesOnlyTheGivenOnes() {
        make("a.log", 1); make("full/z.tmp", 4); make("full/keep.txt", 9); make("d/b.apk", 3); make("ads/x.js", 2)
        File(root, "empty").mkdir()
        val app = RuntimeEnvironment.getApplication()
        val manager = DataManagerImpl(app, CleanerRunner(app))
        var items: List<CleanItem>? = null
        manager.itemsLiveData.observeForever { if (it.isFinished) items = it.items.toList() }
        manager.onSearchData(CleanSource.JUNK)
        repeat(500) { if (items == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("CACHE:HEAD CACHE:SUB CACHE:SUB APK:HEAD APK:SUB AD:HEAD AD:SUB FOLDER:HEAD FOLDER:SUB",
            items!!.joinToString(" ") { "${it.type}:${it.listItemType}" })
        assertEquals(listOf(5L, 3L, 2L, File(root, "empty").length()), items!!.filter { it.listItemType == ListItemType.HEAD }.map { it.size })
        assertEquals(setOf("a.log", "z.tmp", "b.apk", "ads", "empty"), items!!.filter { it.listItemType == ListItemType.SUB }.map { it.name }.toSet())
        manager.cleanItems(CleanSource.JUNK, items!!.filter { it.name in setOf("z.tmp", "ads", "empty") }, null)
        assertEquals(setOf("a.log", "d", "d/b.apk", "full", "full/keep.txt"), root.walk().drop(1).map { it.relativeTo(root).path }.toSet())
    }
}
