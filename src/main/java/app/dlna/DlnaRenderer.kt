/*
 * Implements one class that plays many unrelated roles. The integer kind, set by each constructor,
 * picks the role, and four untyped slots (primary, secondary, tertiary, extra) hold that role's
 * state. Each method casts the slots to the types its role's constructor stored, so a method
 * called on an instance built for another role fails with a ClassCastException. Roles include a
 * DLNA AVTransport and volume client on a Cling ControlPoint, a PGS bitmap subtitle parser,
 * weighted base URL selection, a fragment store, per-child media event forwarding, ViewPager2
 * accessibility, picker dialogs, action-mode wrapping and jar plugin loading. Some roles need a
 * set order of calls: initDialog before show, and maybeUpdateEventDispatcher before every
 * forwarded event.
 */
package app.dlna

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.security.identity.IdentityCredential
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.oOoOoOo0O0O0oO0o_2
import androidx.core.widget.NestedScrollView
import androidx.emoji2.text.oOoOo0O0Oo0O0o0o_2
import androidx.emoji2.text.oOoOoO0oOo0oO0O0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManagerViewModel
import androidx.fragment.app.FragmentStateManager
import androidx.fragment.app.OoOoOo0O0o0oO0o0_2
import androidx.fragment.app.OoOoOoO0O0o0O0Oo_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.accessibility.AccessibilityAction
import app.actionmode.ActionModeWrapper
import app.actionmode.ModeCallback
import app.actionmode.SupportActionMode
import app.asset.UrlHelper
import binding.RootBinding
import app.cache.InstancePool
import app.callbacks.ClickListener
import app.callbacks.KindComparator
import app.callbacks.MessageRunnable
import app.dispatch.TaskDispatcher
import app.cast.ActionResultListener
import app.cast.LastChangeListener
import app.cast.LastChangeSubscription
import app.cast.PlayCallback
import app.cast.SetUriCallback
import app.cast.TransportController
import app.cast.WrappedActionCallback
import app.collect.CollectionUtil
import app.collection.CompactMap
import app.collection.LongKeyArray
import app.collection.SimpleMap
import app.compat.AccessibilityHelper
import app.dash.BaseAddress
import view.GridSpacingItemDecoration
import viewutil.ViewLookup
import alert.DialogBuilder
import dialog.ButtonDialog
import app.dispatch.SourceEventDispatcher
import app.download.TaskItem
import app.downloader.TaskCallback
import app.drm.DrmEventDispatcher
import app.drm.DrmEventListener
import app.emoji.EmojiMetadataList
import app.hash.Md5Util
import app.history.HistoryCallback
import app.input.EditorListener
import app.input.TextWatcherImpl
import app.listener.LiveCallback
import app.listener.SiteCallback
import app.load.MediaLoadData
import app.log.TagLogger
import util.MediaUtil
import app.media.ParsableBytes
import app.media.ResultConsumer
import app.menu.MenuItemWrapper
import app.menu.MenuWrapper
import app.menu.SupportMenu
import app.menuitem.SupportMenuItem
import app.merge.MergeListener
import app.net.HttpClient
import app.pager.PageCommand
import app.pager.PagerDataObserver
import app.pager.PagerRecyclerView
import app.signal.CancelListener
import app.source.CompositeSource
import app.source.LoadEventInfo
import app.source.MediaPeriodId
import app.source.SourceEventListener
import app.source.TrackGroupList
import app.spider.JarImage
import app.subtitle.CueParser
import app.subtitle.LegacySubtitle
import app.subtitle.ParseOptions
import app.subtitle.TimedCues
import app.text.SubtitleCue
import app.theme.DarkTheme
import app.theme.LightTheme
import app.views.SupportUtils
import app.binding.SelectionHolder
import app.holder.RecyclerHolder
import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2
import com.tornerix.android.tv.App
import com.tornerix.android.tv.bean.Site
import com.tornerix.android.tv.ui.adapter.ConfigAdapterHelper
import com.tornerix.android.tv.ui.adapter.DialogAdapter
import com.tornerix.android.tv.ui.adapter.SiteAdapterHelper
import com.tornerix.android.tv.ui.custom.CustomRecyclerView
import com.tornerix.android.xm.R
import com.github.catvod.utils.Checksum
import com.github.catvod.utils.SiteSettings
import com.jeffmony.m3u8library.VideoProcessManager
import com.jeffmony.m3u8library.listener.IVideoTransformListener
import dalvik.system.DexClassLoader
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.security.Signature
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import java.util.zip.Inflater
import javax.crypto.Cipher
import javax.crypto.Mac
import org.fourthline.cling.controlpoint.ActionCallback
import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes
import org.fourthline.cling.support.lastchange.LastChangeParser
import org.fourthline.cling.support.model.DIDLObject
import org.fourthline.cling.support.model.item.VideoItem

// Shared implementation of several roles; [kind] selects the role an instance plays
// and the four slots hold that role's state.
class DlnaRenderer : CueParser, RootBinding, TransportController, IVideoTransformListener, SourceEventListener,
    DrmEventListener, CancelListener, ModeCallback {

    /**
     * Chooses the role. Every constructor assigns it, and getRoot, initDialog and show branch on
     * it to decide how to cast the slots.
     */
    @JvmField
    var kind = 0

    /**
     * First state slot. Its type depends on kind: for example a ControlPoint for kind 16, the
     * location exclusion map for kind 1, the running maximum for kind 4 and the input buffer for
     * the subtitle parser.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second state slot. For example the AVTransport Service for kind 16, the priority exclusion
     * map for kind 1, the active fragment map for kind 14 and the SourceEventDispatcher for kind
     * 19.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third state slot. For example the main-thread Handler for kind 16, the cached weighted
     * choices for kind 1 and the PGS cue builder for the subtitle parser.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Fourth state slot. For example the TagLogger for kinds 16 and 21, the Random for kind 1 and
     * the ViewPager2 for kind 15. The subtitle parser leaves it null until onFrame creates an
     * Inflater here.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Builds the roles whose state is plain collections or counters. Any kind not matched below
     * gets the subtitle buffers, so onFrame only works on instances built through the else branch.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Base URL selection: primary maps service location to expiry time, secondary maps
            // priority to expiry time, tertiary caches a chosen URL per candidate key, and extra
            // supplies the random weighted pick.
            1 -> {
                val random = Random()
                tertiary = HashMap<Any?, Any?>()
                extra = random
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            // Statistics for addSample: primary the maximum, secondary the running total, tertiary
            // the sample count, and extra the sum of squared scaled deviations.
            4 -> {
                primary = AtomicLong()
                secondary = AtomicLong()
                tertiary = AtomicLong()
                extra = AtomicLong()
            }
            // Dependency graph: secondary maps each node to its list of edges, which dfs reads.
            5 -> {
                primary = InstancePool(10)
                secondary = SimpleMap()
                tertiary = ArrayList<Any?>()
                extra = HashSet<Any?>()
            }
            10 -> {
                primary = CompactMap()
                secondary = SparseArray<Any?>()
                tertiary = LongKeyArray()
                extra = CompactMap()
            }
            // Fragment store: primary is the added list and secondary maps each fragment's mWho to
            // its FragmentStateManager. Extra stays null here, and makeInactive casts it to
            // FragmentManagerViewModel when a retained fragment is removed.
            14 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
            }
            // Plugin loading: primary maps each key to its DexClassLoader and secondary maps each
            // key to its reflected proxy Method. The maps are concurrent because lookups can come
            // from other threads while loadJar is running.
            18 -> {
                primary = ConcurrentHashMap<Any?, Any?>()
                secondary = ConcurrentHashMap<Any?, Any?>()
                tertiary = ConcurrentHashMap<Any?, Any?>()
            }
            else -> {
                // Subtitle parsing: primary wraps each incoming frame, secondary receives inflated
                // bytes, and tertiary collects the PGS sections of one display set.
                primary = ParsableBytes()
                secondary = ParsableBytes()
                tertiary = PgsCueBuilder()
            }
        }
    }

    /**
     * Dialog roles hosted by a fragment. Kinds 8 and 9 take the callback from the fragment and let
     * initDialog build the dialog from the fragment's OoOoOo0o0OoO0oOo() result. The cast throws
     * if the fragment lacks the expected callback interface.
     */
    constructor(kind: Int, fragment: Fragment) {
        this.kind = kind
        when (kind) {
            8 -> {
                primary = fragment as LiveCallback
                initDialog(fragment.OoOoOo0o0OoO0oOo())
            }
            9 -> {
                primary = fragment as SiteCallback
                initDialog(fragment.OoOoOo0o0OoO0oOo())
            }
            else -> {
                // Any other kind builds the history dialog. Here the adapter is attached at once,
                // so this role needs no call to show.
                secondary = fragment as HistoryCallback
                val view: View? = LayoutInflater.from(fragment.oOoOoOoOoO0oOo0o())
                    .inflate(R.layout.dialog_history, null, false)
                // Inflating with attachToRoot false returns the layout root itself; the null check
                // raises the same error a generated view binding would.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root is the list itself, so the same view is passed both as root
                // and as recycler.
                val recycler = view as CustomRecyclerView
                primary = RecyclerHolder(recycler, recycler, 0)
                extra = DialogBuilder(fragment.OoOoOo0o0OoO0oOo()).setView(recycler).create()
                tertiary = DialogAdapter(1, this)
                recycler.adapter = tertiary as DialogAdapter
            }
        }
    }

    /**
     * Sets only kind and leaves every slot null, for roles that fill them later. For example,
     * setDark fills tertiary and extra only while they are still null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Activity-hosted picker. Kind 9 expects a SiteCallback and any other kind a LiveCallback.
     * initDialog builds the live layout only for kind 8, so callers pass 8 or 9.
     */
    constructor(activity: Activity, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                primary = activity as SiteCallback
                initDialog(activity)
            }
            else -> {
                primary = activity as LiveCallback
                initDialog(activity)
            }
        }
    }

    /**
     * Volume control, kind 21. Tertiary starts as the current music volume scaled to 0–100. For
     * example, max 15 and current 6 give 6 * 100 / 15 = 40. The long literal keeps the
     * multiplication in Long.
     */
    constructor(context: Context) {
        kind = 21
        primary = UnsignedIntegerTwoBytes(0L)
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        secondary = manager
        val streamMaxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val streamVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
        tertiary = UnsignedIntegerTwoBytes(streamVolume * 100L / streamMaxVolume)
        extra = TagLogger("AudioRenderController", 2, false)
    }

    /**
     * Kind 28 adapts a framework ActionMode.Callback to the support action-mode callbacks.
     * Tertiary caches one ActionModeWrapper per support mode, and extra maps each support menu to
     * its framework Menu wrapper.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        kind = 28
        secondary = context
        primary = callback
        tertiary = ArrayList<Any?>()
        extra = SimpleMap()
    }

    /**
     * Kind 12 indexes emoji metadata. Field 6 of the list is a vector: the int at the field
     * position is an offset relative to that position, and the int at the target is the element
     * count. A zero field offset means the field is absent, which gives size 0.
     */
    constructor(typeface: Typeface, metadataList: EmojiMetadataList) {
        kind = 12
        extra = typeface
        primary = metadataList
        tertiary = oOoOo0O0Oo0O0o0o_2(1024)
        val listOffset = metadataList.offset(6)
        val size: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.position
            val vector = metadataList.buffer.getInt(position) + position
            size = metadataList.buffer.getInt(vector)
        } else {
            size = 0
        }
        // Two chars per entry, so every code point fits, including supplementary ones that need a
        // surrogate pair. For example, 3 entries give 6 chars and entry 2 starts at index 4.
        secondary = CharArray(size * 2)
        val countOffset = metadataList.offset(6)
        val count: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.position
            val vector = metadataList.buffer.getInt(position) + position
            count = metadataList.buffer.getInt(vector)
        } else {
            count = 0
        }
        // For each entry, its code point is written into the char array at index * 2, and the
        // entry is handed to tertiary's oOoOoOoOoOoOoO0o with the range 0 to oOo0oOo0Oo0oO0Oo() -
        // 1.
        for (index in 0 until count) {
            val metadata = oOoOoO0oOo0oO0O0_2(this, index)
            val item = metadata.oOoOoOo0oOo0o0oO()
            val idOffset = item.offset(4)
            // Field 4 holds the code point; if it is absent, code point 0 is written.
            val codepoint = if (idOffset != 0) item.buffer.getInt(idOffset + item.position) else 0
            Character.toChars(codepoint, secondary as CharArray, index * 2)
            // Rejects entries whose oOo0oOo0Oo0oO0Oo() is zero or negative, so the end index
            // passed below is never negative.
            SupportUtils.checkArgument("invalid metadata codepoint length", metadata.oOo0oOo0Oo0oO0Oo() > 0)
            val end = metadata.oOo0oOo0Oo0oO0Oo() - 1
            (tertiary as oOoOo0O0Oo0O0o0o_2).oOoOoOoOoOoOoO0o(metadata, 0, end)
        }
    }

    /**
     * Kind 11 wraps exactly one crypto object, and the slot it sits in tells its type: primary a
     * Signature, secondary a Cipher, tertiary a Mac, extra an IdentityCredential. The other slots
     * stay null.
     */
    constructor(credential: IdentityCredential) {
        kind = 11
        primary = null
        secondary = null
        tertiary = null
        extra = credential
    }

    /**
     * Generic view holder. bind uses it with kind 27 to keep the root layout and the back, lock
     * and rotate buttons, and getRoot later casts primary back by kind.
     */
    constructor(first: View, second: View, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
        extra = fourth
    }

    /**
     * Kind 15 drives ViewPager2 accessibility. onPageChanged registers primary as the forward page
     * action and secondary as the backward one.
     */
    constructor(pager: ViewPager2) {
        kind = 15
        extra = pager
        primary = PageCommand(this, 0)
        secondary = PageCommand(this, 1)
    }

    /**
     * Used for the M3U8 merge callbacks: primary holds the TaskItem, secondary the TaskCallback
     * and tertiary the output path, which onTransformFinished casts to String.
     */
    constructor(fourth: Any?, task: Cloneable?, callback: Any?, outputPath: Serializable?, kind: Int) {
        this.kind = kind
        extra = fourth
        primary = task
        secondary = callback
        tertiary = outputPath
    }

    constructor(signature: Signature) {
        kind = 11
        primary = signature
        secondary = null
        tertiary = null
        extra = null
    }

    constructor(cipher: Cipher) {
        kind = 11
        primary = null
        secondary = cipher
        tertiary = null
        extra = null
    }

    constructor(mac: Mac) {
        kind = 11
        primary = null
        secondary = null
        tertiary = mac
        extra = null
    }

    /**
     * Kind 19 forwards media events from child primary of the composite source in extra. The DRM
     * dispatcher starts with window index 0 and no period; maybeUpdateEventDispatcher replaces
     * both dispatchers once real events arrive.
     */
    constructor(source: CompositeSource, id: Any?) {
        kind = 19
        extra = source
        secondary = source.createEventDispatcher(null)
        tertiary = DrmEventDispatcher(source.drmEventDispatcher.listeners, 0, null)
        primary = id
    }

    /**
     * Kind 20 keeps two flag arrays sized to the track group count; both start all false.
     */
    constructor(tracks: TrackGroupList, isSelectable: BooleanArray) {
        kind = 20
        primary = tracks
        secondary = isSelectable
        val length = tracks.length
        tertiary = BooleanArray(length)
        extra = BooleanArray(length)
    }

    /**
     * Kind 16 is the AVTransport client. Tertiary posts failure notices to the main thread and
     * extra logs under the tag given here.
     */
    constructor(controlPoint: ControlPoint, service: Service<*, *>) {
        kind = 16
        primary = controlPoint
        secondary = service
        tertiary = Handler(Looper.getMainLooper())
        extra = TagLogger("AvTransportService", 2, false)
    }

    /**
     * Returns primary cast to the root type this kind binds: NestedScrollView for 25,
     * SwipeRefreshLayout for 26, and LinearLayout for every other kind.
     */
    override fun getRoot(): View {
        return when (kind) {
            22, 23, 24 -> primary as LinearLayout
            25 -> primary as NestedScrollView
            26 -> primary as SwipeRefreshLayout
            else -> primary as LinearLayout
        }
    }

    override fun run(): Int {
        return 2
    }

    override fun reset() {}

    override fun parseLegacy(data: ByteArray, offset: Int, length: Int): LegacySubtitle {
        return oOoOoOo0O0O0oO0o_2.oOoOoOoOoOoOoO0o(this, data, length)
    }

    /**
     * Builds the picker dialog and its adapter but does not attach the adapter; show does that, so
     * this must run before show. Kind 8 gets the live list, and every other kind gets the site
     * list with a search row.
     */
    fun initDialog(activity: Activity) {
        when (kind) {
            8 -> {
                val view: View? = LayoutInflater.from(activity).inflate(R.layout.dialog_live, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val recycler = view as CustomRecyclerView
                secondary = RecyclerHolder(recycler, recycler, 1)
                extra = DialogBuilder(activity).setView((secondary as RecyclerHolder).root).create()
                tertiary = ConfigAdapterHelper(this)
            }
            else -> {
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_site, null, false)
                // id always names the next required child. When a lookup fails, the exception
                // names that child: if keyword is found but recycler is not, id is R.id.recycler
                // by then.
                var id = R.id.keyword
                val keyword = ViewLookup.findChildViewById(view, R.id.keyword) as EditText?
                if (keyword != null) {
                    id = R.id.recycler
                    val recycler = ViewLookup.findChildViewById(view, R.id.recycler) as CustomRecyclerView?
                    if (recycler != null) {
                        id = R.id.search
                        val search = ViewLookup.findChildViewById(view, R.id.search) as ImageView?
                        if (search != null) {
                            id = R.id.searchInput
                            val searchInput = ViewLookup.findChildViewById(view, R.id.searchInput) as LinearLayout?
                            if (searchInput != null) {
                                secondary = SelectionHolder(view as LinearLayout, keyword, recycler, search, searchInput, 11)
                                extra = DialogBuilder(activity)
                                    .setView((secondary as SelectionHolder).root)
                                    .create()
                                tertiary = SiteAdapterHelper(this)
                                return
                            }
                        }
                    }
                }
                // Reached only when one of the four required children is absent, and it leaves
                // secondary, tertiary and extra unset.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Attaches the adapter and turns off item animation. The list is given a fixed size and
     * spacing, and a TaskDispatcher task is posted to run on the list's queue. The dialog is shown
     * with no background dim, and only if the adapter has items, so an empty list shows nothing.
     */
    fun show() {
        if (kind == 8) {
            (secondary as RecyclerHolder).recycler.adapter = tertiary as ConfigAdapterHelper
            (secondary as RecyclerHolder).recycler.itemAnimator = null
            (secondary as RecyclerHolder).recycler.setHasFixedSize(true)
            (secondary as RecyclerHolder).recycler.addItemDecoration(GridSpacingItemDecoration(1, 8))
            (secondary as RecyclerHolder).recycler.post(TaskDispatcher(16, this))
            if ((tertiary as ConfigAdapterHelper).items.isNotEmpty()) {
                (extra as ButtonDialog).window!!.setDimAmount(0f)
                (extra as ButtonDialog).show()
            }
        } else {
            ((secondary as SelectionHolder).recycler as CustomRecyclerView).adapter = tertiary as SiteAdapterHelper
            ((secondary as SelectionHolder).recycler as CustomRecyclerView).itemAnimator = null
            ((secondary as SelectionHolder).recycler as CustomRecyclerView).setHasFixedSize(true)
            ((secondary as SelectionHolder).recycler as CustomRecyclerView).addItemDecoration(GridSpacingItemDecoration(1, 8))
            ((secondary as SelectionHolder).recycler as CustomRecyclerView).post(TaskDispatcher(18, this))
            ((secondary as SelectionHolder).input as EditText).setOnEditorActionListener(EditorListener(4, this))
            ((secondary as SelectionHolder).input as EditText).addTextChangedListener(TextWatcherImpl(2, this))
            ((secondary as SelectionHolder).button as ImageView).setOnClickListener(ClickListener(14, this))
            // Hides the search row when there are fewer than 10 sites or the "site_search" setting
            // is off, which is the default. For example, 12 sites with the setting on keep it
            // visible, while 9 sites hide it whatever the setting.
            if ((tertiary as SiteAdapterHelper).items.size < 10 || !SiteSettings.getBoolean("site_search", false)) ((secondary as SelectionHolder).layout as LinearLayout).visibility = View.GONE
            if ((tertiary as SiteAdapterHelper).items.isNotEmpty()) {
                (extra as ButtonDialog).window!!.setDimAmount(0f)
                (extra as ButtonDialog).show()
            }
        }
    }

    /**
     * Filters sites by a case-insensitive substring of their names. A keyword that is empty after
     * trimming restores the full list; for example, "Abc" matches "my abc site".
     */
    fun onSearchChanged() {
        val keyword = ((secondary as SelectionHolder).input as EditText).text.toString().trim()
        val holder = tertiary as SiteAdapterHelper
        // On an empty keyword, items becomes the sites list object itself, not a copy.
        holder.items = if (TextUtils.isEmpty(keyword)) holder.sites
        else (holder.sites as List<Site>).filter { it.getName().lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault())) }
        holder.notifyChanged()
    }

    /**
     * Removes all four page actions, notifying after each removal, and then adds back only the
     * ones that can act. With no adapter, no items or user input disabled, the pager is left with
     * no page actions.
     */
    fun onPageChanged() {
        var backwardAction = android.R.id.accessibilityActionPageLeft
        val pager = extra as ViewPager2
        AccessibilityHelper.removeActionWithId(pager, android.R.id.accessibilityActionPageLeft)
        AccessibilityHelper.notifyStateChanged(pager, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
        AccessibilityHelper.removeActionWithId(pager, android.R.id.accessibilityActionPageRight)
        AccessibilityHelper.notifyStateChanged(pager, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
        AccessibilityHelper.removeActionWithId(pager, android.R.id.accessibilityActionPageUp)
        AccessibilityHelper.notifyStateChanged(pager, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
        AccessibilityHelper.removeActionWithId(pager, android.R.id.accessibilityActionPageDown)
        AccessibilityHelper.notifyStateChanged(pager, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
        if (pager.adapter == null) {
            return
        }
        val itemCount = pager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!pager.mUserInputEnabled) {
            return
        }
        val orientation = pager.orientation
        val backward = secondary as PageCommand
        val forward = primary as PageCommand
        // Orientation 0 is horizontal. Forward maps to page right in left-to-right layouts and
        // page left in right-to-left ones, and backward takes the other side.
        if (orientation == 0) {
            val isRtl = pager.mLayoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val forwardAction = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (isRtl) {
                backwardAction = android.R.id.accessibilityActionPageRight
            }
            // Forward is offered only when a later page exists and backward only when an earlier
            // one does. With 3 items, page 0 gets forward only, page 2 backward only and page 1
            // both.
            if (pager.mCurrentItem < itemCount - 1) {
                AccessibilityHelper.replaceAccessibilityAction(pager, AccessibilityAction(forwardAction), forward)
            }
            if (pager.mCurrentItem > 0) {
                AccessibilityHelper.replaceAccessibilityAction(pager, AccessibilityAction(backwardAction), backward)
            }
        } else {
            if (pager.mCurrentItem < itemCount - 1) {
                AccessibilityHelper.replaceAccessibilityAction(pager, AccessibilityAction(android.R.id.accessibilityActionPageDown), forward)
            }
            if (pager.mCurrentItem > 0) {
                AccessibilityHelper.replaceAccessibilityAction(pager, AccessibilityAction(android.R.id.accessibilityActionPageUp), backward)
            }
        }
    }

    /**
     * Hides the inner list from accessibility so that the pager alone exposes page actions. The
     * pager is raised from auto to yes, but a value set explicitly is kept.
     */
    fun initialize(recyclerView: PagerRecyclerView) {
        recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        tertiary = PagerDataObserver(1, this)
        val view: View = extra as ViewPager2
        if (view.importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * Converts a 0–100 percentage into a music stream index: max 15 and desired 40 give 15 * 40 /
     * 100 = 6. Tertiary keeps the requested value, so later reads return the percentage and not
     * the rounded index. The flags show the system volume UI and play a sound.
     */
    fun setChannelVolume(channelName: String, desiredVolume: UnsignedIntegerTwoBytes) {
        TagLogger.info(extra as TagLogger, "setVolume: " + desiredVolume.value)
        tertiary = desiredVolume
        val volumeValue = desiredVolume.value.toInt()
        val audio = secondary as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volumeValue / 100,
            AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
    }

    /**
     * Registers a LastChange subscription on the service through the control point, so the parser
     * turns state changes into listener calls.
     */
    fun subscribe(listener: LastChangeListener, parser: LastChangeParser) {
        val subscription = LastChangeSubscription(secondary as Service<*, *>, parser, listener)
        (primary as ControlPoint).execute(subscription)
    }

    /**
     * Runs Play only if the service lists that action; otherwise isUnsupported has already logged
     * a warning.
     */
    override fun play() {
        TagLogger.info(extra as TagLogger, "Play")
        if (isUnsupported("Play")) {
            return
        }
        execute(this, PlayCallback(this, secondary as Service<*, *>))
    }

    /**
     * Sends the URI with DIDL-Lite metadata. If the action is missing, the listener gets the
     * failure text on the main thread and nothing is sent.
     */
    override fun setAVTransportURI(uri: String, title: String, listener: ActionResultListener?) {
        val logger = extra as TagLogger
        TagLogger.info(logger, "SetAVTransportURI: " + title + ", " + uri)
        if (isUnsupported("SetAVTransportURI")) {
            if (listener != null) {
                val task = MessageRunnable(listener, "Service not support this action.", 25)
                // Posts the failure through the main-thread handler when called from another
                // thread, and runs it at once when already on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    (tertiary as Handler).post(task)
                } else {
                    task.run()
                }
            }
            return
        }
        // The VideoItem is built only to take its UPnP class value for the upnp:class element.
        val item: DIDLObject = VideoItem(title, "-1", title, null)
        // The escaped title serves as both item id and title. For example, "Tom & Jerry" becomes
        // "Tom &amp; Jerry" in both places.
        val safeTitle = escapeXml(title)
        val itemStart = "<item id=\"" + safeTitle + "\" parentID=\"-1\" restricted=\"1\">"
        val itemTitle = "<dc:title>" + safeTitle + "</dc:title>"
        val itemClass = "<upnp:class>" + item.clazz.value + "</upnp:class>"
        val itemRes = "<res protocolInfo=\"http-get:*:video/mp4:*;DLNA.ORG_OP=01;\">" + escapeXml(uri) + "</res>"
        val itemXml = itemStart + itemTitle + itemClass + itemRes + "</item>"
        val metadata = String.format(
            "<?xml version=\"1.0\"?><DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">%s</DIDL-Lite>",
            itemXml
        )
        TagLogger.info(logger, "SetAVTransportURI: " + metadata)
        execute(this, SetUriCallback(uri, metadata, this, listener, secondary as Service<*, *>))
    }

    /**
     * Replaces & first so the entities added by the later replacements are not escaped again. For
     * example, "<a>" becomes "&lt;a&gt;"; replacing & last would turn it into "&amp;lt;a&amp;gt;".
     */
    private fun escapeXml(text: String): String {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;")
    }

    /**
     * A null service counts as unsupported as well, and every unsupported name is logged as a
     * warning.
     */
    fun isUnsupported(name: String): Boolean {
        val service = secondary as Service<*, *>?
        val unsupported = service?.getAction(name) == null
        if (unsupported) {
            TagLogger.warn(extra as TagLogger, "[Unsupported]" + name)
        }
        return unsupported
    }

    /**
     * Reuses the framework Menu wrapper cached in extra for this support menu, so the callback
     * sees the same wrapper across prepare calls.
     */
    override fun onActionPrepare(mode: SupportActionMode, menu: Menu): Boolean {
        val wrapper = getActionModeCallback(mode)
        val menus = extra as SimpleMap
        var wrapped = menus.getOrDefault(menu, null) as Menu?
        if (wrapped == null) {
            // Creates and caches a wrapper the first time a menu is seen; the same SimpleMap is
            // shared with onActionCreate.
            wrapped = MenuWrapper(secondary as Context, menu as SupportMenu)
            menus.put(menu, wrapped)
        }
        return (primary as ActionMode.Callback).onPrepareActionMode(wrapper, wrapped)
    }

    /**
     * A new item wrapper is created on every click and is not cached.
     */
    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        val wrapper = getActionModeCallback(mode)
        val itemWrapper = MenuItemWrapper(secondary as Context, item as SupportMenuItem)
        return (primary as ActionMode.Callback).onActionItemClicked(wrapper, itemWrapper)
    }

    override fun onActionDestroy(mode: SupportActionMode) {
        val wrapper = getActionModeCallback(mode)
        (primary as ActionMode.Callback).onDestroyActionMode(wrapper)
    }

    override fun onActionCreate(mode: SupportActionMode, menu: SupportMenu): Boolean {
        val wrapper = getActionModeCallback(mode)
        val menus = extra as SimpleMap
        var wrapped = menus.getOrDefault(menu, null) as Menu?
        if (wrapped == null) {
            wrapped = MenuWrapper(secondary as Context, menu)
            menus.put(menu, wrapped)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(wrapper, wrapped)
    }

    /**
     * Finds the wrapper whose wrapped mode is this exact instance (compared by identity) and
     * creates and caches one otherwise. Entries are only ever added, including after
     * onActionDestroy.
     */
    fun getActionModeCallback(mode: SupportActionMode): ActionModeWrapper {
        val wrappers = tertiary as ArrayList<Any?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i] as ActionModeWrapper?
            if (wrapper != null && wrapper.wrapped === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Stops the view's animation and ends its pending transition in the container so that the view
     * can be detached. It then calls tertiary's oOoOoOo0O0O0oO0o and logs only when verbose
     * logging is on.
     */
    override fun onCancel() {
        val view = primary as View
        view.clearAnimation()
        (secondary as ViewGroup).endViewTransition(view)
        (tertiary as OoOoOo0O0o0oO0o0_2).oOoOoOo0O0O0oO0o()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animation from operation " + (extra as OoOoOoO0O0o0O0Oo_2) + " has been cancelled.")
        }
    }

    /**
     * Parses one PGS frame into bitmap cues. Sections are read as a 1-byte type and a 2-byte
     * length, and state gathered from palette, bitmap and composition sections becomes a cue only
     * at an end section. All cues found are delivered together in one TimedCues.
     */
    override fun onFrame(data: ByteArray, offset: Int, length: Int, options: ParseOptions?, output: ResultConsumer) {
        val buffer = primary as ParsableBytes
        buffer.reset(offset + length, data)
        buffer.setPosition(offset)
        // 0x78 marks a zlib-compressed payload
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
            // The Inflater is created on first use and reused for later frames. If maybeInflate
            // reports success, parsing continues on the inflated bytes in place of the raw ones.
            if (extra == null) {
                extra = Inflater()
            }
            val inflater = extra as Inflater
            val inflated = secondary as ParsableBytes
            if (MediaUtil.maybeInflate(buffer, inflated, inflater)) {
                buffer.reset(inflated.limit, inflated.data)
            }
        }
        // Clears any state left from the previous frame, so a display set is never carried across
        // frames.
        val cueBuilder = tertiary as PgsCueBuilder
        cueBuilder.planeWidth = 0
        cueBuilder.planeHeight = 0
        cueBuilder.bitmapX = 0
        cueBuilder.bitmapY = 0
        cueBuilder.bitmapWidth = 0
        cueBuilder.bitmapHeight = 0
        val bitmapData = cueBuilder.bitmapData
        bitmapData.resetLimit(0)
        cueBuilder.colorsSet = false
        val cues = ArrayList<Any?>()
        // Three bytes is the size of a section header; fewer left means no complete section
        // remains.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val nextSectionPosition = buffer.position + sectionLength
            val cue: SubtitleCue?
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit)
                cue = null
            } else {
                val colors = cueBuilder.colors
                if (sectionType != 128) {
                    when (sectionType) {
                        // palette definition
                        20 -> if (sectionLength % 5 == 2) {
                            // The palette body is a 2-byte header and then 5-byte entries, so the
                            // length must leave remainder 2. For example, length 12 gives 12 / 5 =
                            // 2 entries. Colours not listed stay 0, which is fully transparent.
                            buffer.skipBytes(2)
                            Arrays.fill(colors, 0)
                            val entryCount = sectionLength / 5
                            for (entry in 0 until entryCount) {
                                val index = buffer.readUnsignedByte()
                                val y = buffer.readUnsignedByte()
                                val cr = buffer.readUnsignedByte()
                                val cb = buffer.readUnsignedByte()
                                val alpha = buffer.readUnsignedByte()
                                val luma = y.toDouble()
                                val crOffset = (cr - 128).toDouble()
                                val cbOffset = (cb - 128).toDouble()
                                // Converts Y, Cr and Cb to RGB, clamps each channel to 0–255 and
                                // packs it with alpha as ARGB. For example, Y = Cr = Cb = 128 with
                                // alpha 255 gives 0xFF808080.
                                colors[index] = (MediaUtil.constrainValue((1.402 * crOffset + luma).toInt(), 0, 255) shl 16) or
                                    (alpha shl 24) or
                                    (MediaUtil.constrainValue((luma - 0.34414 * cbOffset - crOffset * 0.71414).toInt(), 0, 255) shl 8) or
                                    MediaUtil.constrainValue((cbOffset * 1.772 + luma).toInt(), 0, 255)
                            }
                            cueBuilder.colorsSet = true
                        }
                        // bitmap data
                        21 -> run bitmapSection@{
                            if (sectionLength < 4) {
                                return@bitmapSection
                            }
                            // Skips three bytes and then reads a flag byte; bit 0x80 marks the
                            // first section of an object, which carries the total length and the
                            // size.
                            buffer.skipBytes(3)
                            val isBaseSection = (0x80 and buffer.readUnsignedByte()) != 0
                            var remaining = sectionLength - 4
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    return@bitmapSection
                                }
                                // The 24-bit total includes the 4 bytes of width and height, so
                                // the pixel data limit is total - 4. The rest of the section is
                                // its length minus 11 (4 + 3 + 4 header bytes).
                                var totalLength = buffer.readUnsignedInt24()
                                if (totalLength < 4) {
                                    return@bitmapSection
                                }
                                cueBuilder.bitmapWidth = buffer.readUnsignedShort()
                                cueBuilder.bitmapHeight = buffer.readUnsignedShort()
                                totalLength -= 4
                                bitmapData.resetLimit(totalLength)
                                remaining = sectionLength - 11
                            }
                            val position = bitmapData.position
                            val dataLimit = bitmapData.limit
                            if (position < dataLimit && remaining > 0) {
                                // Copies no more than the declared data still needs; later
                                // sections of the same object append at the current position. For
                                // example, a total of 2000 gives a limit of 1996, and a first
                                // section of length 1000 copies 989 bytes.
                                val count = Math.min(remaining, dataLimit - position)
                                buffer.readBytes(bitmapData.data, position, count)
                                bitmapData.setPosition(position + count)
                            }
                        }
                        // presentation composition
                        22 -> if (sectionLength >= 19) {
                            // Needs 19 bytes: width and height, 11 skipped bytes, then the
                            // bitmap's x and y at offsets 15 and 17.
                            cueBuilder.planeWidth = buffer.readUnsignedShort()
                            cueBuilder.planeHeight = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            cueBuilder.bitmapX = buffer.readUnsignedShort()
                            cueBuilder.bitmapY = buffer.readUnsignedShort()
                        }
                        else -> {}
                    }
                    cue = null
                } else {
                    // end of display set: build the cue from the collected sections
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0 &&
                        cueBuilder.bitmapWidth != 0 && cueBuilder.bitmapHeight != 0 &&
                        bitmapData.limit != 0 && bitmapData.position == bitmapData.limit &&
                        cueBuilder.colorsSet
                    ) {
                        // A cue needs plane and bitmap sizes, a palette, and pixel data received
                        // in full; otherwise the display set yields no cue.
                        bitmapData.setPosition(0)
                        val pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight
                        val argbBitmapData = IntArray(pixelCount)
                        var pixel = 0
                        while (pixel < pixelCount) {
                            // A nonzero byte is one pixel of that palette index. A zero byte
                            // starts a run, and a zero after it ends a line without adding pixels,
                            // so the loop reads again.
                            val colorIndex = bitmapData.readUnsignedByte()
                            val next: Int
                            if (colorIndex != 0) {
                                next = pixel + 1
                                argbBitmapData[pixel] = colors[colorIndex]
                            } else {
                                val switchBits = bitmapData.readUnsignedByte()
                                if (switchBits == 0) {
                                    continue
                                }
                                // Bit 0x40 selects a 14-bit length that uses the next byte, and
                                // otherwise the length is 6 bits; bit 0x80 reads a colour index,
                                // and otherwise colour 0 is used. For example, 00 4A 10 is 2576
                                // pixels of colour 0, and 00 85 07 is 5 pixels of colour 7.
                                val runLength = if ((switchBits and 0x40) == 0) switchBits and 0x3f
                                else ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                val color = if ((switchBits and 0x80) == 0) colors[0]
                                else colors[bitmapData.readUnsignedByte()]
                                next = runLength + pixel
                                Arrays.fill(argbBitmapData, pixel, next, color)
                            }
                            pixel = next
                        }
                        val bitmap = Bitmap.createBitmap(argbBitmapData, cueBuilder.bitmapWidth,
                            cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888)
                        val bitmapX = cueBuilder.bitmapX.toFloat()
                        val planeWidth = cueBuilder.planeWidth.toFloat()
                        val bitmapY = cueBuilder.bitmapY.toFloat()
                        val planeHeight = cueBuilder.planeHeight.toFloat()
                        // Position and size are fractions of the plane. For example, x 480 on a
                        // 1920-wide plane gives 0.25 and a 960-wide bitmap gives size 0.5.
                        val size = cueBuilder.bitmapWidth / planeWidth
                        val bitmapHeight = cueBuilder.bitmapHeight / planeHeight
                        cue = SubtitleCue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth,
                            0, Int.MIN_VALUE, -3.4028235E38f, size, bitmapHeight, false, Color.BLACK, Int.MIN_VALUE, 0.0f)
                    } else {
                        cue = null
                    }
                    // Clears the builder after each end section, so the next display set starts
                    // empty whether or not a cue was built.
                    cueBuilder.planeWidth = 0
                    cueBuilder.planeHeight = 0
                    cueBuilder.bitmapX = 0
                    cueBuilder.bitmapY = 0
                    cueBuilder.bitmapWidth = 0
                    cueBuilder.bitmapHeight = 0
                    bitmapData.resetLimit(0)
                    cueBuilder.colorsSet = false
                }
                // Always moves to the declared next section, which skips unread bytes and unknown
                // section types.
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // Both times are Long.MIN_VALUE + 1, the same value in each place.
        output.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Primary and secondary are replaced on every call, while tertiary and extra are filled only
     * if still null, so repeated calls keep the same objects in those two slots.
     */
    fun setDark(dark: Boolean) {
        primary = if (dark) DarkTheme() else oOoOoO0Oo0oO0o0O_2(2, 0.toByte())
        secondary = if (dark) DarkTheme() else oOoOoO0Oo0oO0o0O_2(2, 0.toByte())
        if ((tertiary as LightTheme?) == null) tertiary = LightTheme(2, 0.toByte())
        if ((extra as DarkTheme?) == null) extra = DarkTheme()
    }

    /**
     * Calls each slot's oOoOoOoOoOoOoO0o; null slots are skipped through the nullable casts.
     */
    fun releaseAll() {
        (primary as oOoOoO0Oo0oO0o0O_2?)?.oOoOoOoOoOoOoO0o()
        (secondary as oOoOoO0Oo0oO0o0O_2?)?.oOoOoOoOoOoOoO0o()
        (tertiary as LightTheme?)?.oOoOoOoOoOoOoO0o()
        (extra as DarkTheme?)?.oOoOoOoOoOoOoO0o()
    }

    /**
     * Adds a sample to the running total and count. Each sample after the first adds the square of
     * 10 × value minus 10 × mean, with the mean taken over totals that already include this
     * sample. For example, samples 4 and then 6 give 60 - 100 / 2 = 10, which adds 100.
     */
    fun addSample(value: Long) {
        val total = (secondary as AtomicLong).addAndGet(value)
        val count = (tertiary as AtomicLong).incrementAndGet()
        if (count > 1L) {
            val deviation = 10L * value - total * 10L / count
            (extra as AtomicLong).addAndGet(deviation * deviation)
        }
        val max = primary as AtomicLong
        var current: Long
        // Raises the maximum with compare-and-set, retrying if another thread changed it in
        // between; the loop ends once value is not above the current maximum or the swap succeeds.
        do {
            current = max.get()
        } while (value > current && !max.compareAndSet(current, value))
    }

    /**
     * Values in both maps are expiry times on the elapsedRealtime clock. Expired entries are
     * pruned first, and a URL is kept only if neither its service location nor its priority is
     * excluded; input order is kept.
     */
    fun applyExclusions(baseUrls: List<*>): ArrayList<Any?> {
        val now = SystemClock.elapsedRealtime()
        val locations = primary as HashMap<Any?, Any?>
        removeExpired(now, locations)
        val priorities = secondary as HashMap<Any?, Any?>
        removeExpired(now, priorities)
        val result = ArrayList<Any?>()
        for (i in 0 until baseUrls.size) {
            val baseUrl = baseUrls[i] as BaseAddress
            if (!locations.containsKey(baseUrl.serviceLocation) && !priorities.containsKey(baseUrl.priority)) {
                result.add(baseUrl)
            }
        }
        return result
    }

    /**
     * No candidates give null and one gives that candidate. Otherwise the leading run of sorted
     * candidates that share the first candidate's priority is chosen from.
     */
    fun selectBaseUrl(baseUrls: List<*>): BaseAddress? {
        val candidates = applyExclusions(baseUrls)
        if (candidates.size < 2) {
            return CollectionUtil.getFirst(candidates, null) as BaseAddress?
        }
        Collections.sort(candidates, KindComparator(2))
        // The key lists the location and weight of each URL in that group, so the same group maps
        // to the same cached choice in tertiary.
        val key = ArrayList<Any?>()
        val lowestPriority = (candidates[0] as BaseAddress).priority
        var index = 0
        while (index < candidates.size) {
            val baseUrl = candidates[index] as BaseAddress
            if (lowestPriority != baseUrl.priority) {
                // A group of one is returned directly, without caching or a random draw.
                if (key.size == 1) {
                    return candidates[0] as BaseAddress?
                }
                break
            }
            key.add(Pair(baseUrl.serviceLocation, baseUrl.weight))
            index++
        }
        val selections = tertiary as HashMap<Any?, Any?>
        var selected = selections[key] as BaseAddress?
        if (selected == null) {
            // weighted random pick among the lowest-priority candidates
            val samePriority = candidates.subList(0, key.size)
            var totalWeight = 0
            for (j in 0 until samePriority.size) {
                totalWeight += (samePriority[j] as BaseAddress).weight
            }
            // Picks the first URL whose running weight sum exceeds a target in [0, total). With
            // weights 1 and 3, target 0 picks the first and targets 1 to 3 pick the second. If
            // every weight is zero, nextInt throws.
            val target = (extra as Random).nextInt(totalWeight)
            var cumulative = 0
            var i = 0
            while (true) {
                if (i >= samePriority.size) {
                    selected = CollectionUtil.getLast(samePriority) as BaseAddress
                    break
                }
                selected = samePriority[i] as BaseAddress
                cumulative += selected.weight
                if (target < cumulative) {
                    break
                }
                i++
            }
            selections.put(key, selected)
            return selected
        }
        return selected
    }

    /**
     * Topological sort by post-order depth-first search: a node is appended only after all nodes
     * it points to, so with A→B→C the result is [C, B, A].
     */
    fun dfs(node: Any?, result: ArrayList<Any?>, tmpMarked: HashSet<Any?>) {
        if (result.contains(node)) {
            return
        }
        // tmpMarked holds the nodes on the current path. Reaching one again means a cycle, while a
        // node already finished is skipped above.
        if (tmpMarked.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        tmpMarked.add(node)
        val edges = (secondary as SimpleMap).getOrDefault(node, null) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                dfs(edges[i], result, tmpMarked)
            }
        }
        tmpMarked.remove(node)
        result.add(node)
    }

    /**
     * Loads one plugin jar per key; the spec is a url, optionally followed by ";md5;" and a
     * checksum. The method is synchronized, which is reentrant in the JVM, so the recursive call
     * below does not block on itself.
     */
    @Synchronized
    fun loadJar(key: String, spec: String) {
        if ((primary as ConcurrentHashMap<*, *>).containsKey(key)) {
            return
        }
        val parts = Pattern.compile(";md5;").split(spec)
        val md5 = if (parts.size > 1) parts[1].trim() else ""
        val url = parts[0]
        // When a checksum is given and Checksum.matches accepts it for the url, the file at
        // SiteSettings.jarFile(url) is loaded without fetching.
        if (md5.length > 0 && Checksum.matches(url, md5)) {
            putLoader(key, SiteSettings.jarFile(url))
        } else {
            val file: File
            // The "img+" prefix loads the image at the rest of the url, and the Base64 content
            // extracted from it is written as the jar. On failure, the existing jar path is used.
            if (url.startsWith("img+")) {
                file = try {
                    val target = SiteSettings.jarFile(url)
                    val content = JarImage.extract(JarImage.load(url.substring(4)))
                    if (!content.isEmpty()) {
                        SiteSettings.write(target, Base64.decode(content, Base64.DEFAULT))
                    }
                    target
                } catch (e: Exception) {
                    SiteSettings.jarFile(url)
                }
            } else {
                // Urls starting with "file" load a local file directly. Any other non-http url is
                // converted and loaded again under the same key; that call gets only the converted
                // url, without the checksum part.
                if (!url.startsWith("http")) {
                    if (url.startsWith("file")) {
                        putLoader(key, SiteSettings.localFile(url))
                        return
                    }
                    val converted: String
                    if (url.startsWith("assets")) {
                        converted = UrlHelper.convert(url)
                    } else {
                        // An empty url returns without registering any loader.
                        if (url.isEmpty()) {
                            return
                        }
                        converted = UrlHelper.convert(url)
                    }
                    loadJar(key, converted)
                    return
                }
                file = try {
                    val target = SiteSettings.jarFile(url)
                    // Downloads the jar over HTTP and writes it. On any failure, including an
                    // empty body, the previously stored file path is used.
                    SiteSettings.write(target, HttpClient.newCall(url).execute().body()!!.bytes())
                    target
                } catch (e: Exception) {
                    SiteSettings.jarFile(url)
                }
            }
            // A given checksum that does not match after fetching leaves the key without a loader.
            if (md5.length > 0 && !Checksum.matches(url, md5)) {
                return
            }
            putLoader(key, file)
        }
    }

    /**
     * Registers a class loader for the jar before running its initialisation, so the key maps to a
     * loader even if the later steps fail. It then calls the static init(Context) and stores the
     * proxy(Map) method in secondary; each failure is only printed.
     */
    fun putLoader(key: String, file: File) {
        val loaders = primary as ConcurrentHashMap<Any?, Any?>
        // Optimised output goes to the jar directory, and the app's class loader is the parent, so
        // app classes resolve first.
        loaders.put(key, DexClassLoader(file.absolutePath, SiteSettings.jarDir().absolutePath, null,
            App.instance.classLoader))
        try {
            val init = (loaders[key] as DexClassLoader).loadClass("com.github.catvod.spider.Init")
            // For a static method the receiver argument is ignored, so passing the Class object is
            // harmless.
            init.getMethod("init", Context::class.java).invoke(init, App.instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            val method = (loaders[key] as DexClassLoader).loadClass("com.github.catvod.spider.Proxy")
                .getMethod("proxy", Map::class.java)
            (secondary as ConcurrentHashMap<Any?, Any?>).put(key, method)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The empty check skips the lock for the common case. Otherwise a copy is returned under the
     * lock, so callers can iterate while fragments are added.
     */
    fun getAddedFragments(): List<Any?> {
        if ((primary as ArrayList<*>).isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(primary as ArrayList<*>) {
            return ArrayList<Any?>(primary as ArrayList<*>)
        }
    }

    /**
     * A fragment added twice throws; the check reads the list without the lock, and only the
     * insertion is synchronized.
     */
    fun addFragment(fragment: Fragment) {
        if ((primary as ArrayList<*>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: " + fragment)
        }
        synchronized(primary as ArrayList<*>) {
            (primary as ArrayList<Any?>).add(fragment)
        }
        fragment.mAdded = true
    }

    /**
     * Checks each active fragment and then searches its child fragment store, so nested fragments
     * are found at any depth. Entries cleared by makeInactive are skipped.
     */
    fun findFragmentByWho(who: String): Fragment? {
        for (value in (secondary as HashMap<*, *>).values) {
            val manager = value as FragmentStateManager?
            if (manager != null) {
                var fragment = manager.mFragment
                if (who != fragment.mWho) {
                    fragment = fragment.mChildFragmentManager.mFragmentStore.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Gives null both for an unknown key and for a fragment made inactive, since that entry's
     * value is null.
     */
    fun findActiveFragment(key: String): Fragment? = ((secondary as HashMap<*, *>)[key] as FragmentStateManager?)?.mFragment

    /**
     * Skips cleared entries, so every manager returned is non-null.
     */
    fun getActiveStateManagers(): ArrayList<Any?> {
        val managers = ArrayList<Any?>()
        for (value in (secondary as HashMap<*, *>).values) {
            val manager = value as FragmentStateManager?
            if (manager != null) {
                managers.add(manager)
            }
        }
        return managers
    }

    /**
     * Unlike getActiveStateManagers, cleared entries appear here as null elements.
     */
    fun getFragmentList(): ArrayList<Any?> {
        val fragments = ArrayList<Any?>()
        for (value in (secondary as HashMap<*, *>).values) {
            val manager = value as FragmentStateManager?
            fragments.add(manager?.mFragment)
        }
        return fragments
    }

    fun makeActive(manager: FragmentStateManager) {
        val fragment = manager.mFragment
        val who = fragment.mWho
        val active = secondary as HashMap<Any?, Any?>
        // Does nothing if a live manager is already registered for this mWho.
        if (active[who] != null) return
        active.put(fragment.mWho, manager)
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) Log.v("FragmentManager", "Added fragment to active set " + fragment)
    }

    /**
     * Sets the entry to null instead of removing it, so the key stays in the map. A retained
     * fragment is also dropped from the view model in extra first. It logs only if a live manager
     * was replaced.
     */
    fun makeInactive(manager: FragmentStateManager) {
        val fragment = manager.mFragment
        if (fragment.mRetainInstance) (extra as FragmentManagerViewModel).removeRetainedFragment(fragment)
        if ((secondary as HashMap<Any?, Any?>).put(fragment.mWho, null) as FragmentStateManager? == null) return
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) Log.v("FragmentManager", "Removed fragment from active set " + fragment)
    }

    /**
     * Translates the child's window index and period into the composite source's. It returns false
     * when the period cannot be mapped, and callers then drop the event.
     */
    fun maybeUpdateEventDispatcher(windowIndex: Int, periodId: MediaPeriodId?): Boolean {
        val childId = primary
        val source = extra as CompositeSource
        val mediaPeriodId: MediaPeriodId?
        if (periodId != null) {
            mediaPeriodId = source.getMediaPeriodIdForChild(childId, periodId)
            if (mediaPeriodId == null) {
                return false
            }
        } else {
            mediaPeriodId = null
        }
        val index = source.getWindowIndexForChild(windowIndex, childId)
        val dispatcher = secondary as SourceEventDispatcher
        // Dispatchers are replaced only when the window or period differs, so a run of events for
        // the same period reuses them.
        if (dispatcher.windowIndex != index
            || !MediaUtil.areEqual(dispatcher.mediaPeriodId, mediaPeriodId)
        ) {
            secondary = SourceEventDispatcher(source.eventDispatcher.listeners,
                index, mediaPeriodId)
        }
        val drmDispatcher = tertiary as DrmEventDispatcher
        if (drmDispatcher.windowIndex != index || !MediaUtil.areEqual(drmDispatcher.mediaPeriodId, mediaPeriodId)) {
            tertiary = DrmEventDispatcher(source.drmEventDispatcher.listeners, index, mediaPeriodId)
        }
        return true
    }

    /**
     * Maps start and end media times through the source and returns the same object when neither
     * changes.
     */
    fun maybeUpdateMediaLoadData(data: MediaLoadData, periodId: MediaPeriodId?): MediaLoadData {
        val source = extra as CompositeSource
        val childId = primary
        val startTimeMs = data.mediaStartTimeMs
        val newStartTimeMs = source.getMediaTimeForChild(childId, startTimeMs, periodId)
        val endTimeMs = data.mediaEndTimeMs
        val newEndTimeMs = source.getMediaTimeForChild(childId, endTimeMs, periodId)
        if (newStartTimeMs == startTimeMs && newEndTimeMs == endTimeMs) {
            return data
        }
        return MediaLoadData(data.dataType, data.trackType, data.trackFormat, data.trackSelectionReason,
            data.trackSelectionData, newStartTimeMs, newEndTimeMs)
    }

    /**
     * Each listener method below follows this pattern: translate first, then forward to secondary
     * for load events or to tertiary for DRM events, with the load data rebased to the composite's
     * time.
     */
    override fun onLoadStarted(windowIndex: Int, periodId: MediaPeriodId?, info: LoadEventInfo, data: MediaLoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadStarted(info, maybeUpdateMediaLoadData(data, periodId))
        }
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: MediaPeriodId?, info: LoadEventInfo, data: MediaLoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadCompleted(info, maybeUpdateMediaLoadData(data, periodId))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: MediaPeriodId?, info: LoadEventInfo, data: MediaLoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadCanceled(info, maybeUpdateMediaLoadData(data, periodId))
        }
    }

    /**
     * The error and the cancelled flag pass through unchanged; only the identifiers and the media
     * times are translated.
     */
    override fun onLoadError(windowIndex: Int, periodId: MediaPeriodId?, info: LoadEventInfo, data: MediaLoadData,
                             error: IOException, wasCanceled: Boolean) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).loadError(info, maybeUpdateMediaLoadData(data, periodId), error, wasCanceled)
        }
    }

    override fun onUpstreamDiscarded(windowIndex: Int, periodId: MediaPeriodId?, data: MediaLoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).upstreamDiscarded(maybeUpdateMediaLoadData(data, periodId))
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: MediaPeriodId?, data: MediaLoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (secondary as SourceEventDispatcher).downstreamFormatChanged(maybeUpdateMediaLoadData(data, periodId))
        }
    }

    /**
     * DRM events carry no load data, so only the dispatcher is updated before forwarding.
     */
    override fun onDrmKeysLoaded(windowIndex: Int, periodId: MediaPeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmKeysLoaded()
        }
    }

    override fun onDrmSessionManagerError(windowIndex: Int, periodId: MediaPeriodId?, error: Exception) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmSessionManagerError(error)
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, periodId: MediaPeriodId?, state: Int) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmSessionAcquired(state)
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, periodId: MediaPeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmKeysRestored()
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, periodId: MediaPeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmKeysRemoved()
        }
    }

    override fun onDrmSessionReleased(windowIndex: Int, periodId: MediaPeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, periodId)) {
            (tertiary as DrmEventDispatcher).drmSessionReleased()
        }
    }

    /**
     * Retries the merge from the local-key playlist in the same directory as task.path, with
     * output and input names built from saveName and their suffixes. task.path must contain "/" or
     * substring throws.
     */
    override fun onTransformFailed(code: Int) {
        val task = primary as TaskItem
        Log.i("video_downloader", "VideoMerge retryMerge taskItem=" + task)
        val filePath = task.path
        // A missing save name falls back to the MD5 of the url and is stored on the task, so later
        // calls reuse it.
        if (TextUtils.isEmpty(task.saveName)) {
            task.saveName = Md5Util.md5(task.url)
        }
        val builder = StringBuilder().append(filePath.substring(0, filePath.lastIndexOf("/")))
        val separator = File.separator
        val outputPath = oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(builder.append(separator), task.saveName, "_merged.mp4")
        val file = File(outputPath)
        // Removes any earlier output so the new merge writes a fresh file.
        if (file.exists()) {
            file.delete()
        }
        val inputPath = oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(StringBuilder()
            .append(filePath.substring(0, filePath.lastIndexOf("/"))).append(separator),
            task.saveName, "_local_key_url.m3u8")
        // The new listener gets the same output path and callback, so a later success or failure
        // is reported to the same TaskCallback.
        VideoProcessManager.getInstance()
            .transformM3U8ToMp4(inputPath, outputPath, MergeListener(outputPath, secondary as TaskCallback, task, 16))
    }

    /**
     * Points the task at the merged file, marks its status as 3 and reports it finished. Only then
     * is every file in the output directory deleted whose path does not end in "merged.mp4".
     */
    override fun onTransformFinished() {
        val outputPath = tertiary as String
        Log.i("video_downloader", "VideoMerge onTransformFinished outputPath=" + outputPath)
        val task = primary as TaskItem
        task.name = "merged.mp4"
        task.path = outputPath
        task.mime = "video/mp4"
        task.status = 3
        (secondary as TaskCallback).onFinished(task)
        // Delete every other file in the output directory
        for (file in File(outputPath).parentFile!!.listFiles()!!) {
            if (!file.absolutePath.endsWith("merged.mp4")) file.delete()
        }
    }

    override fun onTransformProgress(progress: Float) {}

    companion object {

        // Drops every entry whose expiry time is not after [now].
        @JvmStatic
        fun removeExpired(now: Long, map: MutableMap<Any?, Any?>) {
            // Gathers the keys first and removes them afterwards, since removing from the map
            // while iterating its entries would fail. An entry expiring exactly at now counts as
            // expired.
            val expired = ArrayList<Any?>()
            for (entry in map.entries) {
                if ((entry.value as Long) <= now) {
                    expired.add(entry.key)
                }
            }
            for (i in 0 until expired.size) {
                map.remove(expired[i])
            }
        }

        /**
         * Binds the player control bar as kind 27: the root is the layout itself and back, lock
         * and rotate are required, and the exception names the first one missing.
         */
        @JvmStatic
        fun bind(view: View): DlnaRenderer {
            var id = R.id.back
            val back = ViewLookup.findChildViewById(view, R.id.back) as ImageView?
            if (back != null) {
                id = R.id.lock
                val lock = ViewLookup.findChildViewById(view, R.id.lock) as ImageView?
                if (lock != null) {
                    val layout = view as LinearLayout
                    id = R.id.rotate
                    val rotate = ViewLookup.findChildViewById(view, R.id.rotate) as ImageView?
                    if (rotate != null) {
                        return DlnaRenderer(layout, back, lock, rotate, 27)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        /**
         * Requires a kind 16 renderer, whose primary is the ControlPoint. The callback is wrapped
         * with WrappedActionCallback and the true flag before it runs.
         */
        @JvmStatic
        fun execute(renderer: DlnaRenderer, callback: ActionCallback) {
            val wrapped = WrappedActionCallback(callback, true)
            (renderer.primary as ControlPoint).execute(wrapped)
        }
    }
}
