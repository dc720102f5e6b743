/*
 * Hosts the page-by-page reader: a ViewPager shows either Arabic or translation page fragments, a
 * seek bar jumps between pages, and two side drawers list the index and the bookmarks. Every jump
 * from the seek bar, the index drawer or a drag stores the pager's previous position in _lastPage,
 * which the go-back button swaps with the current one. Each selected page is saved through
 * SettingUtils and restored on the next launch. Bookmarks are read from preferences in onResume
 * and reloaded while the activity is resumed whenever the bookmarks key changes.
 */
package com.solreno.qtt.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.solreno.qtt.App
import com.solreno.qtt.R
import com.solreno.qtt.adapter.BookmarkListAdapter
import com.solreno.qtt.data.Constants.PAGES_LAST
import com.solreno.qtt.data.Constants.PREF_BOOKMARKS
import com.solreno.qtt.data.QuranDB
import com.solreno.qtt.data.QuranInfo
import com.solreno.qtt.databinding.ActivityPagerBinding
import com.solreno.qtt.extensions.fadeIn
import com.solreno.qtt.extensions.fadeOut
import com.solreno.qtt.extensions.observeOnce
import com.solreno.qtt.extensions.showMenu
import com.solreno.qtt.extensions.slideBottomHide
import com.solreno.qtt.extensions.slideBottomShow
import com.solreno.qtt.extensions.slideTopHide
import com.solreno.qtt.extensions.slideTopShow
import com.solreno.qtt.model.AyahDetailed
import com.solreno.qtt.model.Bookmark
import com.solreno.qtt.model.IndexItem
import com.solreno.qtt.model.SurahJuz
import com.solreno.qtt.ui.fragment.IndexListFragment
import com.solreno.qtt.ui.fragment.QuranPageFragment
import com.solreno.qtt.ui.fragment.SurahListFragment
import com.solreno.qtt.ui.fragment.TranslationPageFragment
import com.solreno.qtt.util.BookmarkUtils
import com.solreno.qtt.util.SettingUtils

class PagerActivity : AppCompatActivity(),
    ViewPager.OnPageChangeListener,
    QuranPageFragment.OnPageClickListener,
    TranslationPageFragment.OnItemClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    SurahListFragment.OnSurahJuzClickListener,
    IndexListFragment.OnIndexItemClickListener {
    /**
     * View binding; it is inflated in onCreate before any other view access, and every lateinit
     * field here must be set there before onResume runs.
     */
    private lateinit var binding: ActivityPagerBinding
    private lateinit var _pagerAdapter: QuranPagerAdapter
    private lateinit var _settings: SettingUtils
    private lateinit var _bookmarkUtils: BookmarkUtils
    /**
     * Current page number; the seek bar uses _page - 1 as its progress, so page 1 is progress 0.
     */
    private var _page = 0
    /**
     * 0 shows Arabic pages and 1 shows translation pages; the pager adapter reads this in getItem.
     */
    private var _viewMode = 0
    /**
     * Indexed by surah number minus one, so surah 1 is at index 0.
     */
    private var _surahNames: List<String>? = null
    /**
     * Holds a pager position, not a page number; -1 means there is nothing to go back to yet.
     */
    private var _lastPage = -1
    private var _bookmarks: MutableList<Bookmark> = mutableListOf()
    private lateinit var _bookmarksAdapter: BookmarkListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MyTheme_DayNight)
        super.onCreate(savedInstanceState)
        binding = ActivityPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // enable dark mode based on user preference
        val app = (application as App)
        // The lambda applies the stored night mode to this activity's delegate and sets the shared
        // isDarkTheme flag, which is true only for MODE_NIGHT_YES.
        app.preferenceRepository.nightModeLive.observeOnce(this) {
            delegate.localNightMode = it
            App.isDarkTheme = it == AppCompatDelegate.MODE_NIGHT_YES
        }
        setupToolbar()

        // init db
        _surahNames = QuranDB.getInstance(applicationContext).surahNames

        // init settings
        _settings = SettingUtils.getInstance(applicationContext)

        // init bookmark
        _bookmarkUtils = BookmarkUtils.getInstance(applicationContext)

        // init ui
        binding.fabGoBack.setOnClickListener {
            // Only a stored position of 0 or above is used, so -1 does nothing. The current position
            // and the stored one are swapped, so pressing again goes back.
            if (_lastPage >= 0) {
                val pos = binding.quranPager.currentItem
                binding.quranPager.setCurrentItem(_lastPage, false)
                _lastPage = pos
            }
        }

        // Because getItemPosition returns POSITION_NONE, notifyDataSetChanged drops the existing
        // page fragments and rebuilds them through getItem with the new _viewMode.
        binding.fabToggleMode.setOnClickListener {
            // toggle between arabic and translation view
            _viewMode = if (_viewMode == 0) 1 else 0
            _pagerAdapter.notifyDataSetChanged()
            // The icon shows the mode a tap would switch to, not the current one.
            binding.fabToggleMode.setImageResource(
                if (_viewMode == 0) R.drawable.ic_language_on_secondary_24dp
                else R.drawable.ic_import_contacts_on_secondary_24dp
            )
        }

        // init pager
        _pagerAdapter = QuranPagerAdapter(supportFragmentManager)
        // init is called before the adapter is attached and before the first page is set.
        binding.quranPager.init()
        binding.quranPager.adapter = _pagerAdapter

        _page = _settings.getLastPage()
        // The listener is added only after this jump, so restoring the saved page does not call
        // onPageSelected or touch _lastPage.
        binding.quranPager.setCurrentItem(QuranInfo.getPosFromPage(_page), false)
        binding.quranPager.addOnPageChangeListener(this)
        // Hiding slides the app bar up and the bottom bar and both buttons down; onNavShown
        // reverses each of these.
        binding.quranPager.onNavHidden = {
            binding.appBar.slideTopHide()
            binding.bottomBar.slideBottomHide()
            binding.fabGoBack.slideBottomHide()
            binding.fabToggleMode.slideBottomHide()
        }
        binding.quranPager.onNavShown = {
            binding.appBar.slideTopShow()
            binding.bottomBar.slideBottomShow()
            binding.fabGoBack.slideBottomShow()
            binding.fabToggleMode.slideBottomShow()
        }
        // Sets isNavShown to false two seconds after creation, the same flag that page taps
        // toggle.
        binding.quranPager.postDelayed({ binding.quranPager.isNavShown = false }, 2000)

        // init page seekbar
        binding.seekBarPage.max = 603
        binding.seekBarPage.progress = _page - 1
        binding.seekBarPage.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val page = progress + 1
                val surahNum = QuranInfo.getSurahNumFromPage(page)
                // The label follows the thumb while dragging; for progress 0 it shows page 1 and
                // the name at index 0.
                binding.seekbarTooltip.text = "Hal. $page\n${_surahNames!![surahNum - 1]}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.seekbarTooltip.fadeIn()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.seekbarTooltip.fadeOut()
                // The pager only moves when the touch ends, so dragging the thumb changes just the
                // label.
                val targetPosition = QuranInfo.getPosFromPage(binding.seekBarPage.progress + 1)
                _page = binding.seekBarPage.progress + 1
                _settings.setLastPage(_page)
                // _lastPage is overwritten only when the target differs, so releasing on the
                // current page keeps the earlier go-back target.
                if (binding.quranPager.currentItem != targetPosition) {
                    _lastPage = binding.quranPager.currentItem
                    binding.quranPager.setCurrentItem(targetPosition, false)
                }
                // After a seek the navigation is hidden again after half a second.
                binding.quranPager.postDelayed({ binding.quranPager.isNavShown = false }, 500)
            }
        })

        // init index drawer
        setupIndexDrawer()

        // init bookmarks drawer
        setupBookmarksDrawer()
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back closes whichever drawer is open before it can leave the activity; START is the
        // index drawer and END the bookmarks drawer.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)
            || binding.drawerLayout.isDrawerOpen(Gravity.END)
        ) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Handle item selection
        when (menuItem.itemId) {
            R.id.action_search -> {
                startActivity(Intent(this, SearchActivity::class.java))
                return true
            }
            R.id.action_bookmarks -> {
                binding.drawerLayout.openDrawer(Gravity.END)
                return true
            }
            R.id.action_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
                return true
            }
            R.id.action_about -> {
                startActivity(Intent(this, AboutActivity::class.java))
                return true
            }
            // The home button shows a menu icon, set in setupToolbar, and opens the index drawer
            // instead of navigating up.
            android.R.id.home -> {
                binding.drawerLayout.openDrawer(Gravity.START)
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()

        // refresh bookmarks
        _bookmarks.clear()
        _bookmarks.addAll(_settings.getBookmarks())
        _bookmarksAdapter.notifyDataSetChanged()

        // register preference listener
        _settings.sharedPrefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        // unregister preference listener
        _settings.sharedPrefs.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Any other preference key is ignored here.
        if (key == PREF_BOOKMARKS) {
            _bookmarks.clear()
            _bookmarks.addAll(_settings.getBookmarks())
            _bookmarksAdapter.notifyDataSetChanged()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        // An empty title leaves the toolbar showing only its icons and menu.
        title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_menu_on_primary_24dp)
    }

    private fun setupIndexDrawer() {
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerClosed(drawerView: View) {}

            // Opening either drawer hides the navigation bars.
            override fun onDrawerOpened(drawerView: View) {
                binding.quranPager.isNavShown = false
            }
        })
        with(binding.navViewIndex.viewPagerIndex) {
            adapter = IndexPagerAdapter(supportFragmentManager)
        }
        binding.navViewIndex.tabLayoutIndex.setupWithViewPager(
            binding.navViewIndex.viewPagerIndex
        )
    }

    private fun setupBookmarksDrawer() {
        // This assignment runs in onCreate before onResume; later refreshes change the contents of
        // this list without replacing it.
        _bookmarks = _settings.getBookmarks().toMutableList()
        _bookmarksAdapter = BookmarkListAdapter(
            _bookmarks,
            fun(item: Bookmark) {
                // A bookmark jump closes the drawers and moves the pager without smooth scrolling.
                binding.drawerLayout.closeDrawers()
                binding.quranPager.setCurrentItem(QuranInfo.getPosFromPage(item.pageNumber), false)
            })
        binding.navViewBookmarks.recyclerViewBookmarks.layoutManager = LinearLayoutManager(this)
        binding.navViewBookmarks.recyclerViewBookmarks.adapter = _bookmarksAdapter
    }

    override fun onSurahJuzClick(surahJuz: SurahJuz) {
        binding.drawerLayout.closeDrawers()
        // convert surah to pageNumber
        val pageNumber = when (surahJuz.rowType) {
            // Row type 0 is a surah row and needs a non-null surah; any other row type is read as
            // a juz and goes to that juz's starting page.
            0 -> QuranInfo.getPageNumberForSurah(surahJuz.surah!!.number)
            else -> QuranInfo.getStartingPageForJuz(surahJuz.juz)
        }
        // The current position is saved before the jump so the go-back button can return to it.
        _lastPage = binding.quranPager.currentItem
        binding.quranPager.setCurrentItem(QuranInfo.getPosFromPage(pageNumber), false)
    }

    override fun onIndexItemClick(indexItem: IndexItem) {
        binding.drawerLayout.closeDrawers()

        // convert ayah to pageNumber
        indexItem.ayah?.let {
            val pageNumber = QuranInfo.getPageFromSurahAyah(it.surahNumber, it.number)
            _lastPage = binding.quranPager.currentItem
            binding.quranPager.setCurrentItem(QuranInfo.getPosFromPage(pageNumber), false)
        }
    }

    override fun onPageClick() {
        // A tap on an Arabic page toggles the navigation bars, the same as a tap on a translation
        // item.
        binding.quranPager.isNavShown = !binding.quranPager.isNavShown
    }

    override fun onItemClick(ayah: AyahDetailed) {
        binding.quranPager.isNavShown = !binding.quranPager.isNavShown
    }

    override fun onItemLongClick(ayah: AyahDetailed): Boolean {
        // A long press hides the navigation, opens the ayah menu and returns true to consume the
        // press.
        binding.quranPager.isNavShown = false
        ayah.showMenu(this@PagerActivity)
        return true
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The position is saved when a drag starts, before the page changes, so go-back returns to
        // the page that was left by swiping.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            _lastPage = binding.quranPager.currentItem
        }
    }

    override fun onPageSelected(position: Int) {
        // Each selection is converted to a page number and saved as the last page.
        _page = QuranInfo.getPageFromPos(position)
        _settings.setLastPage(_page)
        // The progress is set only when it differs, which skips the update when the seek bar
        // itself caused the page change.
        if (binding.seekBarPage.progress != _page - 1) binding.seekBarPage.progress = _page - 1
    }

    /**
     * Only the current page fragment reaches the resumed state; the other pages kept by the pager
     * stay started at most.
     */
    inner class QuranPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            val pageNumber = QuranInfo.getPageFromPos(position)
            // View mode 1 builds a translation page and any other value builds an Arabic page;
            // both get the page number, the name of the surah on that page and its juz.
            return if (_viewMode == 1) {
                TranslationPageFragment.newInstance(
                    pageNumber,
                    _surahNames!![QuranInfo.getSurahNumFromPage(pageNumber) - 1],
                    QuranInfo.getJuzFromPage(pageNumber)
                )
            } else {
                QuranPageFragment.newInstance(
                    pageNumber,
                    _surahNames!![QuranInfo.getSurahNumFromPage(pageNumber) - 1],
                    QuranInfo.getJuzFromPage(pageNumber)
                )
            }
        }

        override fun getCount(): Int {
            return PAGES_LAST
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE marks every existing fragment as stale, which forces the rebuild the
            // mode toggle relies on.
            return POSITION_NONE
        }
    }

    inner class IndexPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Position 1 is the index list and every other position is the surah list;
            // getPageTitle uses the same mapping for the tab labels.
            return when (position) {
                1 -> IndexListFragment()
                else -> SurahListFragment()
            }
        }

        /**
         * The count is fixed at two, one per tab set up with the tab layout in setupIndexDrawer.
         */
        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                1 -> "Indeks"
                else -> "Surah"
            }
        }
    }
}
