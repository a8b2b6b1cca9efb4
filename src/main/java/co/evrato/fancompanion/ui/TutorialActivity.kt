/*
 * Shows a swipeable tutorial whose pages come from AppSettings.getTutorial(), each with an
 * optional remote image and a title, plus a dot indicator whose color follows the current page.
 * onCreate sets the tutorial component up before super.onCreate and before viewModelFactory is
 * read, styles the views from the view model, then links the pager, adapter and indicator. The
 * ARG_ENABLE_TOOLBAR extra picks the mode: with it, a transparent toolbar with a white up arrow
 * appears and the start button just closes the screen; without it, the start button goes on to
 * AuthActivity. onDestroy clears the component set up in onCreate.
 */
package co.evrato.fancompanion.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import co.evrato.fancompanion.R
import co.evrato.fancompanion.common.tools.UrlTools
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.auth.AuthActivity
import co.evrato.fancompanion.viewmodels.tutorial.TutorialViewModel

import com.squareup.picasso.Picasso
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import javax.inject.Inject

class TutorialActivity : BaseActivity() {
    companion object {
        const val ARG_ENABLE_TOOLBAR = "ARG_ENABLE_TOOLBAR"
    }

    /**
     * Read in onCreate only after initTutorialComponent; because it is lateinit, reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var adapter: TutorialPagerAdapter? = null

    private var dotsIndicator: WormDotsIndicator? = null

    /**
     * Colors both the filled and the stroked dots for the page at position: alternativeColor when
     * that item is dark-themed and the params carry one, white otherwise. For example, a dark item
     * gives dots in alternativeColor, and a light item gives white dots. An empty item list leaves
     * the dots unchanged.
     */
    private fun updateDotsColor(
        indicator: WormDotsIndicator,
        pagerAdapter: TutorialPagerAdapter,
        position: Int,
        viewPagerTextParams: CustomTexViewParameters,
    ) {
        if (pagerAdapter.items.isNotEmpty() && position <= pagerAdapter.items.size) {
            val indicatorColor: Int =
                when (pagerAdapter.items[position].is_dark_theme && viewPagerTextParams.alternativeColor != null) {
                    true -> viewPagerTextParams.alternativeColor!!
                    else -> Color.WHITE
                }

            indicator.setDotIndicatorColor(indicatorColor)
            indicator.setStrokeDotsIndicatorColor(indicatorColor)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        app().clearTutorialComponent()
    }

    override fun onResume() {
        super.onResume()
        trackingService().trackTutorialScreen()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar's up arrow reports android.R.id.home, so it behaves like the back button.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private fun startAuthActivity() {
        trackingService().trackTutorialOk()

        // The copy keeps the launching intent's extras and flags, and only its target changes to
        // AuthActivity.
        val authActivityIntent: Intent = Intent(intent)
        authActivityIntent.component = ComponentName(this, AuthActivity::class.java)
        startActivity(authActivityIntent)
        // Finishing removes the tutorial from the back stack, so back from AuthActivity does not
        // return here.
        finish()
    }

    @SuppressLint("CutPasteId", "InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that viewModelFactory is ready before ViewModelProvider
        // uses it below.
        app().initTutorialComponent(this)

        super.onCreate(savedInstanceState)
        // Tablets are locked to landscape and everything else to portrait.
        requestedOrientation = when (globalHelper.isTablet) {
            true -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_tutorial)

        val viewModel: TutorialViewModel =
            ViewModelProvider(this, viewModelFactory).get(TutorialViewModel::class.java)

        val imageView: CustomBackgroundImageView? =
            findViewById(R.id.bg_tutorial_image)

        imageView?.setCustomBackgroundImageParameters(
            viewModel.getCustomBackgroundImageParameters()
        )

        if (intent != null && intent.getBooleanExtra(
                ARG_ENABLE_TOOLBAR,
                false
            )
        ) {
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            toolbar.visibility = View.VISIBLE

            // The cast requires the toolbar's parent to be a RelativeLayout; any other parent
            // throws ClassCastException.
            val layoutParams: RelativeLayout.LayoutParams =
                toolbar.layoutParams as RelativeLayout.LayoutParams

            // Offsets the toolbar by the status bar height so it sits below the status bar.
            layoutParams.topMargin = globalHelper.getStatusBarHeight(resources)

            setSupportActionBar(toolbar)

            supportActionBar?.let {
                val color: Int = ContextCompat.getColor(this, R.color.transparent)
                it.setBackgroundDrawable(ColorDrawable(color))

                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowTitleEnabled(false)

                val whiteColorFilter: PorterDuffColorFilter =
                    PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

                // Tints the up arrow white whatever its drawable color, so it shows over the
                // background image.
                toolbar.navigationIcon?.colorFilter = whiteColorFilter
            }
        }

        val viewPager: ViewPager = findViewById(R.id.pager)
        dotsIndicator = findViewById(R.id.dots_indicator)

        val startButton: CustomButtonLayout = findViewById(R.id.start_btn)
        startButton.setOnClickListener {
            // In toolbar mode the screen was opened on top of another one, so closing it returns
            // there; otherwise the flow continues to authentication.
            when (intent != null && intent.getBooleanExtra(
                ARG_ENABLE_TOOLBAR,
                false
            )) {
                true -> finish()
                else -> startAuthActivity()
            }
        }
        startButton.text = AppSettings.getString("text_how_to_play_cta")

        val items: List<AppSettings.TutorialItem> = AppSettings.getTutorial()

        val textParams: CustomTexViewParameters = viewModel.getViewPagerTextParams()
        adapter = TutorialPagerAdapter(items, textParams)
        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Recolors the dots on every page change, reading the text params from the view model
            // again each time.
            override fun onPageSelected(position: Int) {
                adapter?.let { pagerAdapter ->
                    dotsIndicator?.let { indicator ->
                        updateDotsColor(indicator, pagerAdapter, position, viewModel.getViewPagerTextParams())
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        dotsIndicator?.setViewPager(viewPager)

        // onPageSelected does not fire for the page shown first, so page 0 is colored here by
        // hand.
        adapter?.let {
            dotsIndicator?.let { indicator ->
                updateDotsColor(
                    indicator,
                    it,
                    0,
                    viewModel.getViewPagerTextParams()
                )
            }
        }

        // Adds margin_x_large to the button's existing bottom margin, and reassigning layoutParams
        // makes the new margin take effect.
        if (globalHelper.hasSoftKeys(windowManager)) {
            val param: ConstraintLayout.LayoutParams = startButton.layoutParams as ConstraintLayout.LayoutParams
            param.bottomMargin += resources.getDimensionPixelOffset(R.dimen.margin_x_large)
            startButton.layoutParams = param
        }

        startButton.setCustomMaterialButtonParameters(viewModel.tutorialHowToPlayButtonParams)
    }

    /**
     * Builds one page view per tutorial item. Each view is its own page key, so it can be matched
     * back and removed.
     */
    inner class TutorialPagerAdapter(
        val items: List<AppSettings.TutorialItem>,
        private val textParams: CustomTexViewParameters,
    ) : PagerAdapter() {

        override fun getCount(): Int = items.size

        /**
         * Works only because instantiateItem returns the page view itself, so identity matches the
         * view to its key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            // Inflated without a parent and attached by hand through collection.addView below.
            val view: View = View.inflate(this@TutorialActivity, R.layout.tutorial_item, null)
            val itemImage: ImageView = view.findViewById(R.id.item_image)
            val itemText: CustomTextViewComponent = view.findViewById(R.id.item_text)

            val item: AppSettings.TutorialItem = items[position]

            // Picasso loads the image asynchronously and only when the item has a non-empty URL;
            // otherwise the ImageView keeps its layout default.
            when (!TextUtils.isEmpty(item.image)) {
                true -> Picasso.get().load(
                    UrlTools.fixUrl(item.image)
                ).into(itemImage)

                else -> {}
            }

            itemText.text = item.title

            collection.addView(view)

            // Applied before the color override below; the other way round, these params would
            // replace the alternative color.
            itemText.setCustomTexViewParameters(textParams)

            // Same rule as the dot colors: for example, a dark item with alternativeColor set gets
            // its text in that color, while other items keep the color from textParams.
            val isHelpTipDark: Boolean =
                item.is_dark_theme && textParams.alternativeColor != null
            when (isHelpTipDark) {
                true -> {
                    itemText.setTextColor(textParams.alternativeColor!!.toInt())
                }

                else -> {}
            }

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Detaches the view returned by instantiateItem for this page.
            container.removeView(`object` as View)
        }
    }
}
