package com.solreno.qtt

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solreno.qtt.data.QuranDB
import com.solreno.qtt.data.QuranDatabase
import com.solreno.qtt.helper.SingletonHolder
import com.solreno.qtt.ui.fragment.QuranPageFragment
import com.solreno.qtt.util.BookmarkUtils
import com.solreno.qtt.util.SettingUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the tests share: a fresh start of the app per test, the launcher activity as a user opens
 * it, and waiting for the work that Room and Picasso do on their own threads.
 */
object Host {
    private val instanceField = SingletonHolder::class.java.getDeclaredField("instance")
    private val creatorField = SingletonHolder::class.java.getDeclaredField("creator")
    private val creators = HashMap<Any, Any>()

    /**
     * The app's singletons outlive Robolectric's application of one test: drop them. Then start
     * the manifest's content providers, as Android does before the app runs.
     */
    @Suppress("UNCHECKED_CAST")
    fun reset() {
        QuranDatabase.destroyInstance()
        instanceField.isAccessible = true
        creatorField.isAccessible = true
        for (holder in listOf<SingletonHolder<*, *>>(QuranDB, SettingUtils, BookmarkUtils)) {
            creatorField.get(holder)?.let { creators[holder] = it }
            instanceField.set(holder, null)
            creatorField.set(holder, creators[holder])
        }
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            .providers!!.forEach {
                val type = Class.forName(it.name) as Class<ContentProvider>
                Robolectric.buildContentProvider(type).create(it)
            }
    }

    /** The activity that the manifest names as launcher, created, started and resumed. */
    fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The activity that [activity] last started, created, started and resumed. */
    fun next(activity: Activity): Activity = start(shadowOf(activity).nextStartedActivity).get()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /** Runs what the main looper has due within the next 100 ms, layout and animation included. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Taps the item of the ayah actions sheet that shows [title]. */
    fun tapSheetItem(title: String) {
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<ViewGroup>(R.id.design_bottom_sheet)!!.getChildAt(0) as ViewGroup
        (0 until list.childCount).map { list.getChildAt(it) as TextView }
            .single { it.text == title }.performClick()
        idle()
    }

    /** Runs the main looper until [done] holds, while other threads finish their work. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            idle()
        }
    }

    /** The page number that the page view on screen shows. */
    fun pageNumber(activity: Activity): CharSequence =
        page<QuranPageFragment>(activity).requireViewById<TextView>(R.id.page_number).text

    /** The view of the resumed page of the pager: the one on screen. */
    inline fun <reified T : Fragment> page(activity: Activity): View =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<T>().single { it.isResumed }.requireView()
}
