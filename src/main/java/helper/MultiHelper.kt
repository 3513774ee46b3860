/*
 * Bundles many unrelated helpers into one class: a line reader, an extractor chooser, an image
 * header reader, a layout measurer, a spider cache, a keyed object store, a DRM session manager
 * cache and a video-merge listener, among others. The constructor chosen sets kind and decides
 * what the three untyped slots hold. Each method casts the slots to the types its own constructor
 * stored, so a method called on an instance built by a different constructor fails with a
 * ClassCastException or a null error. A few slots are written again after construction, such as
 * the chosen extractor, the buffered line, the DRM cache and the map in put.
 */
package helper

import android.animation.ValueAnimator
import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2
import android.util.Log
import android.view.Choreographer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.biometric.oOoOoO0oOo0oO0O0_2
import androidx.fragment.app.OoOoOo0o0OoO0oOo_2
import androidx.lifecycle.OoO0oOoO0o0OoOo0_2
import androidx.lifecycle.OoOo0O0oOo0oO0Oo_2
import androidx.lifecycle.OoOo0o0OoO0oO0O0_2
import androidx.lifecycle.OoOoOoO0O0o0O0Oo_2
import androidx.lifecycle.oOoO0oO0oO0OoO0O_2
import androidx.lifecycle.oOoO0oOoOoOoO0oO_2
import androidx.lifecycle.oOoOo0Oo0OoOo0Oo_2
import androidx.lifecycle.oOoOoO0oO0oOoOoO_2
import androidx.media3.exoplayer.mediacodec.OoOo0OoO0OoO0oO0_2
import animation.AnimationEntry
import app.dlna.DlnaRenderer
import audio.SilenceSkipper
import audioproc.AudioStage
import audioproc.PitchShifter
import audioproc.StageFormat
import back.Api33BackDelegate
import back.Api34BackDelegate
import back.BackHandler
import base.BaseLoader
import binding.RootBinding
import checks.Asserts
import collect.CollectUtil
import collect.ListBuilder
import collect.Lists
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.OoOo0oO0o0o0oOo0
import com.tornerix.android.tv.App
import com.tornerix.android.tv.bean.Live
import com.tornerix.android.tv.bean.Site
import com.tornerix.android.xm.R
import com.github.catvod.crawler.Spider
import com.github.catvod.crawler.SpiderNull
import com.github.catvod.utils.KeyUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jeffmony.m3u8library.listener.IVideoTransformListener
import config.Configs
import config.LiveConfig
import core.BitmapHolder
import core.ContentInfo
import dalvik.system.DexClassLoader
import databinding.DialogLinkBinding
import datasource.HttpSourceFactory
import datasource.SourceReader
import decode.StreamImageReader
import dispatch.FrameDispatcher
import task.DownloadTask
import downloader.DownloadCallback
import drm.DrmCallback
import drm.DrmSessionPool
import drm.DrmSessionSource
import fetch.FetchRequest
import extras.EmptyExtras
import extras.Extras
import extras.MutableExtras
import extractor.ExtractorFactory
import extractor.ExtractorSink
import extractor.StreamExtractor
import extractor.StreamInput
import extractor.WidgetMeasurer
import frame.FrameTick
import gif.AnimatedDrawable
import license.HttpDrmCallback
import listener.AnimatorEndListener
import loaderror.RetryPolicy
import localdrm.LocalDrmCallback
import measure.MeasureResult
import mediaitem.DrmSettings
import mediaitem.MediaConstants
import mediaitem.MediaEntry
import nodes.HtmlElement
import nodes.HtmlNode
import options.LoadOptions
import owner.PoolOwner
import parse.ParseFailure
import pool.BitmapStore
import pool.BufferPool
import pools.PoolFactory
import primitives.IntArrays
import resource.ResourceHolder
import resource.WorkEngine
import resource.WorkItem
import runner.TaskRunnable
import script.ScriptHolder
import select.ElementFilter
import select.ElementList
import select.NodeWalker
import text.TextJoiner
import touch.TouchTarget
import transcode.Transcoder
import checks.Require
import util.SourceStream
import viewutil.ViewLookup
import widgets.LayoutContainer
import widgets.LayoutWidget
import work.WorkCallback
import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import java.util.Queue
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong

/**
 * One class behind several small roles; [kind] tells which constructor set it up
 * and what the three slots [primary], [secondary] and [tertiary] hold.
 */
class MultiHelper : FetchRequest, Transcoder, ContentInfo, IVideoTransformListener, NodeWalker, RootBinding, StreamImageReader {

    /**
     * Set only by the constructors; toString and getRoot read it, and every other method relies on
     * the caller having built the matching layout.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Meaning depends on the layout, e.g. a BufferedReader for kind 15, an ExtractorFactory for
     * kind 18, or the jar spider source for kind 17.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Some methods overwrite this after construction: prepare stores the chosen extractor here,
     * and getDrmSessionManager stores the last DrmSettings it saw.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * For kind 15 this holds the next line read but not yet returned; prepare puts the newest
     * StreamInput here, and getDrmSessionManager keeps its cached session manager here.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Kinds 7, 11, 17 and 25 get fixed slot contents; any other number gets the list-and-listener
     * layout that addState expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                primary = AtomicLong()
                secondary = AtomicLong()
                tertiary = AtomicLong()
            }
            11 -> {
                primary = AnimationEntry()
            }
            // This is the spider layout: primary serves jar spiders, secondary Python spiders and
            // tertiary JavaScript spiders, as getSpider, setRecent and proxyLocal read them.
            17 -> {
                primary = DlnaRenderer(18)
                secondary = OoOo0oOoO0Oo0Oo0_2(18)
                tertiary = ScriptHolder(27)
            }
            25 -> {
                primary = Any()
            }
            else -> {
                // primary collects the AnimationEntry objects from addState, and tertiary is the
                // one end listener added to every animator.
                primary = ArrayList<Any?>()
                secondary = null
                tertiary = AnimatorEndListener(4, this)
            }
        }
    }

    /**
     * Kind 2 takes the Choreographer of the calling thread; Choreographer.getInstance throws on a
     * thread without a Looper.
     */
    constructor(dispatcher: FrameDispatcher?) {
        kind = 2
        primary = dispatcher
        secondary = Choreographer.getInstance()
        tertiary = FrameTick(0, this)
    }

    /**
     * prepare needs this layout; secondary stays null until an extractor is chosen, and tertiary
     * then holds the latest StreamInput.
     */
    constructor(factory: ExtractorFactory?) {
        kind = 18
        primary = factory
    }

    constructor(item: WorkItem?, callback: WorkCallback?, engine: WorkEngine?) {
        // The slots are filled in reverse of the argument order: the engine goes in primary and
        // the item in tertiary.
        kind = 5
        tertiary = item
        secondary = callback
        primary = engine
    }

    constructor(prompt: oOoOoO0oOo0oO0O0_2?) {
        kind = 10
        tertiary = prompt
    }

    /**
     * Inflates the link dialog and binds its input layout and text field. The id checked last is
     * the one named in the error, so a missing input reports R.id.input, and a present input with
     * a missing text field reports the text id.
     */
    constructor(fragment: OoOoOo0o0OoO0oOo_2) {
        kind = 8
        secondary = fragment
        // Inflated with no parent, so the root's layout params are not applied here.
        val view = LayoutInflater.from(fragment.oOoOoOoOoO0oOo0o()).inflate(R.layout.dialog_link, null, false)
        var missingId = R.id.input
        val layout = ViewLookup.findChildViewById(view, R.id.input) as TextInputLayout?
        val text = if (layout != null) {
            missingId = com.p2p.R.id.text
            ViewLookup.findChildViewById(view, com.p2p.R.id.text) as TextInputEditText?
        } else {
            null
        }
        if (layout == null || text == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The dialog's root must be a LinearLayout, or this cast throws.
        primary = DialogLinkBinding(view as LinearLayout, layout, text)
    }

    /**
     * Passes empty creation extras when none are given.
     */
    constructor(store: oOoOo0Oo0OoOo0Oo_2, factory: OoOo0o0OoO0oO0O0_2) :
        this(store, factory, EmptyExtras.INSTANCE)

    /**
     * getWithKey and get read this layout: primary is the store, secondary the factory and
     * tertiary the default extras.
     */
    constructor(store: oOoOo0Oo0OoOo0Oo_2, factory: OoOo0o0OoO0oO0O0_2, defaultCreationExtras: Extras) {
        kind = 12
        primary = store
        secondary = factory
        tertiary = defaultCreationExtras
    }

    /**
     * The store comes from the owner; the factory and extras come from the companion helpers
     * below.
     */
    constructor(owner: OoOoOoO0O0o0O0Oo_2) :
        this(owner.OoOoO0O0o0oOoO0O(), defaultFactory(owner), defaultExtras(owner))

    constructor(
        adapter: androidx.viewpager2.adapter.oOoOoOo0O0O0oO0o_2?,
        fragment: OoOoOo0o0OoO0oOo_2?,
        container: FrameLayout?
    ) {
        // This layout holds an adapter, a fragment and its container; no method shown here reads
        // them.
        kind = 13
        tertiary = adapter
        primary = fragment
        secondary = container
    }

    /**
     * Fills the slots directly for any kind. Only through this form can the transform callbacks
     * and the content accessors get the path, callback, task, Uri or ClipDescription they cast the
     * slots to.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(className: String?) {
        // toString prints primary as the name. Both other slots start on the same empty holder,
        // and toString walks the chain that starts at secondary's link.
        kind = 9
        val holder = ScriptHolder()
        secondary = holder
        tertiary = holder
        primary = className
    }

    constructor(first: String?, second: String?) {
        kind = 22
        secondary = first
        tertiary = second
    }

    constructor(extraLines: ArrayDeque<*>?, reader: BufferedReader?) {
        // next and hasNext read this layout: queued lines in secondary are returned before any
        // from the reader in primary, and tertiary buffers one line.
        kind = 15
        secondary = extraLines
        primary = reader
    }

    /**
     * The target must also be a View, because its context builds the GestureDetector; tertiary
     * starts as an empty RectF.
     */
    constructor(target: TouchTarget) {
        kind = 0
        val listener = TouchGestureListener(this)
        secondary = target
        tertiary = RectF()
        primary = GestureDetector((target as View).context, listener)
    }

    constructor(container: LayoutContainer?) {
        // measure reuses the MeasureResult in secondary for every call, and solveLinearSystem lays
        // out the container in tertiary.
        kind = 3
        primary = ArrayList<Any?>()
        secondary = MeasureResult()
        tertiary = container
    }

    constructor(owner: PoolOwner?) {
        kind = 19
        primary = owner
        // The pool is created with 1000 as its argument; tertiary starts as an empty list.
        secondary = PoolFactory.create(1000)
        tertiary = ArrayList<Any?>()
    }

    constructor(handler: BackHandler?, view: View?) {
        kind = 20
        val sdk = Build.VERSION.SDK_INT
        // A delegate is chosen by platform level: the Api34 one from UPSIDE_DOWN_CAKE up, the
        // Api33 one on TIRAMISU, and null below that.
        primary = if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Api34BackDelegate() else if (sdk >= Build.VERSION_CODES.TIRAMISU) Api33BackDelegate() else null
        secondary = handler
        tertiary = view
    }

    constructor(stream: SourceStream?, parsers: ArrayList<*>?, pool: BufferPool?) {
        kind = 14
        // Both the pool and the parser list are checked before use. primary wraps the stream with
        // the pool, and getImageType, getImageOrientation and decodeBitmap each reset it before
        // reading.
        Require.notNull(pool, "Argument must not be null")
        secondary = pool
        Require.notNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = OoOo0oO0o0o0oOo0(stream, pool)
    }

    /**
     * The given stages are copied first, then a silence skipper and a pitch shifter are appended,
     * so the array has two more entries than the input. For example, 3 stages give 5 entries, with
     * the skipper at index 3 and the shifter at index 4.
     */
    constructor(stages: Array<AudioStage>) {
        kind = 21
        val silenceSkipper = SilenceSkipper()
        val pitchShifter = PitchShifter()
        // The shifter starts at speed and pitch 1.0 with every format NOT_SET, empty buffers and
        // an output sample rate of -1.
        pitchShifter.speed = 1.0f
        pitchShifter.pitch = 1.0f
        val notSet = StageFormat.NOT_SET
        pitchShifter.pendingInputFormat = notSet
        pitchShifter.pendingOutputFormat = notSet
        pitchShifter.inputFormat = notSet
        pitchShifter.outputFormat = notSet
        val emptyBuffer = AudioStage.EMPTY_BUFFER
        pitchShifter.buffer = emptyBuffer
        pitchShifter.shortBuffer = emptyBuffer.asShortBuffer()
        pitchShifter.outputBuffer = emptyBuffer
        pitchShifter.pendingOutputSampleRate = -1
        val allStages = arrayOfNulls<AudioStage>(stages.size + 2)
        primary = allStages
        System.arraycopy(stages, 0, allStages, 0, stages.size)
        secondary = silenceSkipper
        tertiary = pitchShifter
        allStages[stages.size] = silenceSkipper
        allStages[stages.size + 1] = pitchShifter
    }

    /**
     * Updates one target only: .js is tested first, then .py, then the csp_ prefix. proxyLocal
     * later uses the remembered key or jar when no siteKey is given.
     */
    fun setRecent(key: String?, api: String, jar: String?) {
        val isJs = api.contains(".js")
        val isPy = api.contains(".py")
        val isCsp = api.startsWith("csp_")
        if (isJs) {
            (tertiary as ScriptHolder).link = key
        } else if (isPy) {
            (secondary as OoOo0oOoO0Oo0Oo0_2).oOoO0OoO0oOo0oOo = key
        } else if (isCsp) {
            (primary as DlnaRenderer).extra = jar
        }
    }

    override fun stopGrowingBuffers() {
        val stream = (primary as OoOo0oO0o0o0oOo0).oOoO0OoO0oOo0oOo
        // Sets the mark limit to the current buffer length while holding the stream's own lock.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    @Throws(IOException::class)
    fun next(): String? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val line = tertiary as String?
        tertiary = null
        return line
    }

    /**
     * Sizes the container with its minimums set to zero, then restores them with negatives clamped
     * to 0. For example, a min width of -5 comes back as 0 and 40 stays 40. Afterwards it lays out
     * the container held in tertiary, which need not be the one passed in.
     */
    fun solveLinearSystem(container: LayoutContainer, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        (tertiary as LayoutContainer).layout()
    }

    /**
     * Adds to the list in secondary each element that the filter in tertiary accepts against the
     * element in primary; other node types are ignored, and tail does nothing.
     */
    override fun head(node: HtmlNode?, depth: Int) {
        if (node is HtmlElement) {
            if ((tertiary as ElementFilter).matches(primary as HtmlElement?, node)) {
                (secondary as ElementList).add(node)
            }
        }
    }

    /**
     * Rewinds the shared stream first, so repeated header queries each start at the beginning.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val stream = (primary as OoOo0oO0o0o0oOo0).oOoO0OoO0oOo0oOo
        stream.reset()
        val pool = secondary as BufferPool?
        return com.bumptech.glide.oOoOoOo0O0O0oO0o_2.OoOo0OoO0OoO0oO0(tertiary as List<*>?, stream, pool)
    }

    /**
     * Starts one thread per URL and blocks until the latch, which each TaskRunnable is given,
     * reaches zero. An empty list returns at once because the latch starts at zero, and the loop
     * casts every entry to String.
     */
    @Throws(InterruptedException::class)
    fun loadAll(list: List<*>) {
        val latch = CountDownLatch(list.size)
        for (url in list as List<String>) {
            Thread(TaskRunnable(this, latch, url, 12)).start()
        }
        latch.await()
    }

    /**
     * -1 means prepare has not stored an input yet.
     */
    fun getCurrentInputPosition(): Long {
        val input = tertiary as StreamInput?
        return if (input != null) input.position else -1L
    }

    /**
     * Each animator gets the same end listener from tertiary, and the entry pairing the specs with
     * the animator is kept in primary.
     */
    fun addState(specs: IntArray, animator: ValueAnimator) {
        val entry = AnimationEntry(specs, animator)
        animator.addListener(tertiary as AnimatorEndListener)
        (primary as ArrayList<Any?>).add(entry)
    }

    // Picks the first extractor that recognises the stream; a single candidate is taken without sniffing.
    fun prepare(reader: SourceReader?, uri: Uri?, map: Map<*, *>?, position: Long, length: Long, output: ExtractorSink?) {
        // The input is stored before the early return, so getCurrentInputPosition follows the
        // newest stream even when an extractor is already chosen.
        val input = StreamInput(reader, position, length)
        tertiary = input
        // Once chosen, an extractor is reused for later streams, and init is not called on it
        // again.
        if (secondary as StreamExtractor? != null) {
            return
        }
        val extractors = (primary as ExtractorFactory).createExtractors(uri, map)
        val count = extractors.size
        val emptyIterator = Lists.EMPTY_ITERATOR
        CollectUtil.checkNonnegative(count, "expectedSize")
        val failures = ListBuilder(count)
        // With exactly one candidate, no sniffing is done. With zero candidates the loop is
        // skipped and the error below is thrown.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        break
                    }
                    // Records the implementation of each extractor that declined; one that hit end
                    // of stream is not recorded.
                    failures.add(extractor.implementation())
                } catch (e: EOFException) {
                    // a too short stream just means this extractor does not match
                } finally {
                    // A declined sniff must leave the read position where it started, because only
                    // a match may have moved it. The peek position is reset after every attempt
                    // either way.
                    Asserts.checkState(secondary as StreamExtractor? != null || input.position == position)
                    input.peekPosition = 0
                }
            }
            if (secondary as StreamExtractor? == null) {
                // Lists the candidates joined by ", ", using the mapping passed to transform.
                val message = "None of the available extractors (" + TextJoiner(", ", 3)
                    .join(CollectUtil.transform(Lists.ofArray(extractors), OoOo0OoO0OoO0oO0_2(3))) +
                    ") could read the stream."
                Objects.requireNonNull(uri)
                val failureList = failures.build()
                val failure = ParseFailure(message, null, false, 1)
                Lists.copyOf(failureList)
                throw failure
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as StreamExtractor).init(output)
    }

    /**
     * Errors from loading are printed, not thrown. The posted task runs in finally, so it is
     * queued whether loading finished, failed or was interrupted.
     */
    fun preload(list: List<*>) {
        try {
            loadAll(list)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            App.post(OoO0oOoO0o0OoOo0_2(15, this))
        }
    }

    /**
     * getDescription reads secondary, getContentUri reads primary and getLinkUri reads tertiary,
     * whatever constructor filled them.
     */
    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    override fun getRoot(): View {
        // Every branch returns primary cast to LinearLayout, so kind does not change the result.
        when (kind) {
            26 -> return primary as LinearLayout
            27 -> return primary as LinearLayout
            else -> return primary as LinearLayout
        }
    }

    /**
     * Builds the default key from the canonical name; for example, class a.b.Model is stored under
     * the DefaultKey prefix followed by a.b.Model. Local and anonymous classes have no canonical
     * name and are rejected.
     */
    fun get(modelClass: Class<*>): oOoOoO0oO0oOoOoO_2 {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getWithKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    override fun requestPermission() {}

    /**
     * Fills the shared MeasureResult from the widget, lets the measurer write sizes back, copies
     * them to the widget, and returns whether the measurer asked for a solver pass.
     */
    fun measure(measurer: WidgetMeasurer, widget: LayoutWidget, measureStrategy: Boolean): Boolean {
        val behaviours = widget.dimensionBehaviours
        val horizontal = behaviours[0]
        val result = secondary as MeasureResult
        result.horizontalBehavior = horizontal
        result.verticalBehavior = behaviours[1]
        result.horizontalDimension = widget.getWidth()
        result.verticalDimension = widget.getHeight()
        result.needsSolverPass = false
        result.measureStrategy = measureStrategy
        // Behaviour 3 with a positive ratio and a match default of 4 is sent to the measurer as
        // behaviour 1. For example, horizontal 3 with ratio 1.5 and default 4 becomes horizontal
        // 1.
        val horizontalMatch = result.horizontalBehavior == 3
        val verticalMatch = result.verticalBehavior == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.resolvedMatchDefaults
        if (horizontalRatio && matchDefaults[0] == 4) {
            result.horizontalBehavior = 1
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            result.verticalBehavior = 1
        }
        measurer.measure(widget, result)
        widget.setWidth(result.measuredWidth)
        widget.setHeight(result.measuredHeight)
        // The final hasBaseline comes from the assignment two lines down: true only when the
        // measured baseline is positive.
        widget.hasBaseline = result.measuredHasBaseline
        widget.baselineDistance = result.measuredBaseline
        widget.hasBaseline = result.measuredBaseline > 0
        // Cleared so the reused result does not carry the strategy into the next call.
        result.measureStrategy = false
        return result.needsSolverPass
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val stream = (primary as OoOo0oO0o0o0oOo0).oOoO0OoO0oOo0oOo
        stream.reset()
        return com.bumptech.glide.oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(
            tertiary as ArrayList<*>?,
            stream, secondary as BufferPool?
        )
    }

    /**
     * Bitmap drawables are wrapped with the store in primary and passed to the transcoder in
     * secondary. Animated drawables go unchanged to the one in tertiary, any other drawable yields
     * null, and a null resource throws.
     */
    override fun transcode(resource: ResourceHolder?, options: LoadOptions?): ResourceHolder? {
        var converted = resource
        val drawable = resource!!.get() as Drawable?
        val delegate: Any?
        if (drawable is BitmapDrawable) {
            converted = BitmapHolder.obtain(drawable.bitmap, primary as BitmapStore?)
            delegate = secondary
        } else {
            if (drawable !is AnimatedDrawable) {
                return null
            }
            delegate = tertiary
        }
        return (delegate as Transcoder).transcode(converted, options)
    }

    // Python and JavaScript spiders are cached per key, jar spiders per jar and key.
    fun getSpider(key: String?, api: String, ext: String?, jar: String?): Spider? {
        // Python is tested before JavaScript, so an api naming both is served as Python; an api
        // matching none gets a SpiderNull.
        val isJs = api.contains(".js")
        val isPy = api.contains(".py")
        val isCsp = api.startsWith("csp_")
        if (isPy) {
            val pyLoader = secondary as OoOo0oOoO0Oo0Oo0_2
            val spiders = pyLoader.oOoOoO0oOoO0OoOo as ConcurrentHashMap<Any?, Any?>
            var spider: Spider?
            try {
                if (spiders.containsKey(key)) {
                    spider = spiders[key] as Spider?
                } else {
                    // The Python loader's spider(Context, String) method is called reflectively.
                    // Any failure, including a null result, returns a SpiderNull that is not
                    // cached, so the next call tries again.
                    val created = pyLoader.oOoOoOo0oO0oO0o0.javaClass
                        .getMethod("spider", Context::class.java, String::class.java)
                        .invoke(pyLoader.oOoOoOo0oO0oO0o0, App.appContext, api) as Spider?
                    spider = created
                    created!!.init(App.appContext, ext)
                    spiders[key] = created
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                spider = SpiderNull()
            }
            return spider
        }
        if (isJs) {
            val spiders = (tertiary as ScriptHolder).content as ConcurrentHashMap<Any?, Any?>
            var spider: Spider?
            try {
                if (spiders.containsKey(key)) {
                    spider = spiders[key] as Spider?
                } else {
                    // A new JavaScript spider is initialised before caching, so one whose init
                    // throws is never stored.
                    val jsSpider = com.tornerix.quickjs.crawler.Spider(key, api)
                    jsSpider.init(App.appContext, ext)
                    spiders[key] = jsSpider
                    spider = jsSpider
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                spider = SpiderNull()
            }
            return spider
        }
        if (isCsp) {
            val jarLoader = primary as DlnaRenderer
            try {
                // The cache key joins the jar's key and the site key, so one site key served from
                // two jars gets two spiders.
                val jarKey = KeyUtil.toKey(jar)
                val spiderKey = jarKey + key
                val spiders = jarLoader.tertiary as ConcurrentHashMap<Any?, Any?>
                if (spiders.containsKey(spiderKey)) {
                    return spiders[spiderKey] as Spider?
                }
                val loaders = jarLoader.primary as ConcurrentHashMap<Any?, Any?>
                // Each jar is loaded once per jar key; a null jar throws here and ends in
                // SpiderNull.
                if (!loaders.containsKey(jarKey)) {
                    jarLoader.loadJar(jarKey, jar!!)
                }
                // The class name is the text after csp_; for example, csp_Demo loads
                // com.github.catvod.spider.Demo.
                val spider = (loaders[jarKey] as DexClassLoader)
                    .loadClass("com.github.catvod.spider." + api.split("csp_")[1]).newInstance() as Spider
                spider.init(App.appContext, ext)
                spiders[spiderKey] = spider
                return spider
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return SpiderNull()
        }
        return SpiderNull()
    }

    override fun tail(node: HtmlNode?, depth: Int) {}

    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val stream = (primary as OoOo0oO0o0o0oOo0).oOoO0OoO0oOo0oOo
        // Rewinds first, so an earlier header read does not offset decoding.
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    fun put(key: String?, value: String?) {
        // The map is created on the first put; null keys and values are stored as given.
        if (primary as HashMap<*, *>? == null) {
            primary = HashMap<String?, String?>()
        }
        (primary as HashMap<String?, String?>).put(key, value)
    }

    // Queued lines come first; blank lines from the reader are skipped.
    @Throws(IOException::class)
    fun hasNext(): Boolean {
        // A line already buffered is reported without reading.
        if (tertiary as String? != null) {
            return true
        }
        val extraLines = secondary as Queue<String?>
        // Queued lines are used as they are, even blank ones; a null in the queue throws.
        if (!extraLines.isEmpty()) {
            val line = extraLines.poll()
            Objects.requireNonNull(line)
            tertiary = line
            return true
        }
        var trimmed: String
        // Reader lines are trimmed of characters up to space, and blank ones are skipped, so "  a
        // " yields "a". At end of stream tertiary is left null and false is returned.
        do {
            val line = (primary as BufferedReader).readLine()
            tertiary = line
            if (line == null) {
                return false
            }
            trimmed = line.trim { it <= ' ' }
            tertiary = trimmed
        } while (trimmed.isEmpty())
        return true
    }

    /**
     * Returns the stored object when it is an instance of the class, first passing it to
     * oOoO0oOoOoOoO0oO_2 if the factory is an OoOo0O0oOo0oO0Oo_2 with a non-null lifecycle.
     * Otherwise it creates one with the key added to a copy of the default extras and stores it.
     */
    fun getWithKey(modelClass: Class<*>, key: String): oOoOoO0oO0oOoOoO_2 {
        val store = primary as oOoOo0Oo0OoOo0Oo_2
        val viewModels = store.oOoOoOoOoOoOoO0o
        val viewModel = viewModels[key]
        val factory = secondary as OoOo0o0OoO0oO0O0_2
        if (modelClass.isInstance(viewModel)) {
            val savedStateFactory = if (factory is OoOo0O0oOo0oO0Oo_2) factory else null
            if (savedStateFactory != null) {
                val lifecycle = savedStateFactory.oOoOoOo0oO0oO0o0
                if (lifecycle != null) {
                    oOoO0oOoOoOoO0oO_2.oOoOoOoOoOoOoO0o(viewModel!!, savedStateFactory.OoOoOo0O0Oo0o0oO!!, lifecycle)
                }
            }
            return viewModel as oOoOoO0oO0oOoOoO_2
        }
        val extras = MutableExtras(tertiary as Extras)
        extras.map.put(oOoO0oO0oO0OoO0O_2.oOoO0OoO0oOo0oOo, key)
        val created: oOoOoO0oO0oOoOoO_2 = try {
            factory.OoOoOo0O0Oo0o0oO(modelClass, extras)
        } catch (e: AbstractMethodError) {
            // falls back to the factory method without creation extras
            factory.oOo0oOo0Oo0oO0Oo(modelClass)
        }
        // A stored object of another class is replaced, and its oOo0oOo0Oo0oO0Oo method is called.
        val previous = viewModels.put(key, created)
        previous?.oOo0oOo0Oo0oO0Oo()
        return created
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Entries without DRM settings get the UNSUPPORTED source. Otherwise the manager is rebuilt
     * only when the settings differ by equals from the last ones seen, under the lock of primary,
     * which must be non-null.
     */
    fun getDrmSessionManager(mediaEntry: MediaEntry): DrmSessionSource? {
        Objects.requireNonNull(mediaEntry.localConfig)
        val drmSettings: DrmSettings? = mediaEntry.localConfig.drmSettings
        if (drmSettings == null) {
            return DrmSessionSource.UNSUPPORTED
        }
        return synchronized(primary!!) {
            if (drmSettings != secondary as DrmSettings?) {
                secondary = drmSettings
                tertiary = buildDrmSessionManager(drmSettings)
            }
            val manager = tertiary as DrmSessionPool?
            Objects.requireNonNull(manager)
            manager
        }
    }

    override fun getLinkUri(): Uri? {
        return tertiary as Uri?
    }

    fun proxyLocal(map: Map<String, String>): Array<Any?>? {
        // The do value picks the JavaScript route, the Python route, or otherwise the jar route.
        // Errors are printed, and null is returned.
        val isJs = "js" == map["do"]
        var result: Array<Any?>? = null
        if (isJs) {
            val jsLoader = tertiary as ScriptHolder
            try {
                // Without a siteKey, the spider cached under the key last given to setRecent
                // answers; with one, resolveSpider finds it.
                if (!map.containsKey("siteKey")) {
                    result = ((jsLoader.content as ConcurrentHashMap<Any?, Any?>)[jsLoader.link as String?] as Spider)
                        .proxyLocal(map)
                } else {
                    BaseLoader.INSTANCE.javaClass
                    result = resolveSpider(map).proxyLocal(map)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return result
        }
        if ("py" == map["do"]) {
            val pyLoader = secondary as OoOo0oOoO0Oo0Oo0_2
            try {
                if (!map.containsKey("siteKey")) {
                    result = ((pyLoader.oOoOoO0oOoO0OoOo as ConcurrentHashMap<Any?, Any?>)[pyLoader.oOoO0OoO0oOo0oOo as String?] as Spider)
                        .proxyLocal(map)
                } else {
                    BaseLoader.INSTANCE.javaClass
                    result = resolveSpider(map).proxyLocal(map)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return result
        }
        val jarLoader = primary as DlnaRenderer
        try {
            // The jar route invokes a static method found by the key of the jar last given to
            // setRecent; with no such method the result stays null.
            val method = (jarLoader.secondary as ConcurrentHashMap<Any?, Any?>)[KeyUtil.toKey(jarLoader.extra as String?)] as Method?
            if (method != null) {
                result = method.invoke(null, map) as Array<Any?>?
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return result
    }

    override fun getContentUri(): Uri? {
        return primary as Uri?
    }

    /**
     * Deletes the partial output file, then reports the task to the callback unchanged.
     */
    override fun onTransformFailed(errorCode: Int) {
        Log.i("video_downloader", "VideoMerge onTransformFailed err=$errorCode")
        val outFile = File(primary as String)
        if (outFile.exists()) {
            outFile.delete()
        }
        (secondary as DownloadCallback).onTaskChanged(tertiary as DownloadTask?)
    }

    override fun onTransformFinished() {
        val outPath = primary as String
        Log.i("video_downloader", "VideoMerge onTransformFinished outputPath=$outPath")
        val task = tertiary as DownloadTask
        // Points the task at the merged file with state 3 before notifying the callback.
        task.fileName = "merged.mp4"
        task.filePath = outPath
        task.mimeType = "video/mp4"
        task.state = 3
        (secondary as DownloadCallback).onTaskChanged(task)
        // Delete everything in the output folder except the merged file
        for (file in File(outPath).parentFile!!.listFiles()!!) {
            // Matched by path suffix, so any file whose path ends in merged.mp4 is kept; a parent
            // that cannot be listed makes listFiles return null and this loop throw.
            if (!file.absolutePath.endsWith("merged.mp4")) {
                file.delete()
            }
        }
    }

    override fun onTransformProgress(progress: Float) {}

    override fun toString(): String {
        when (kind) {
            // Prints the name and the chain's values as name{a, b}, starting after the head
            // holder. Arrays print their elements, e.g. an int array of 1 and 2 shows as [1, 2].
            9 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                var holder = (secondary as ScriptHolder).link as ScriptHolder?
                var separator = ""
                while (holder != null) {
                    val value = holder.content
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.link as ScriptHolder?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun resolveSpider(map: Map<String, String>): Spider {
            if (!map.containsKey("siteKey")) {
                return SpiderNull()
            }
            val liveConfig: LiveConfig = Configs.live
            val siteKey = map["siteKey"]
            val index = liveConfig.getLives().indexOf(Live.get(siteKey))
            val live: Live
            if (index == -1) {
                live = Live()
            } else {
                live = liveConfig.getLives()[index]
            }
            val site: Site = Configs.vod.getSite(map["siteKey"])
            if (!site.isEmpty()) {
                return site.spider()
            }
            if (!live.isEmpty()) {
                return live.spider()
            }
            return SpiderNull()
        }

        @JvmStatic
        fun buildDrmSessionManager(drmSettings: DrmSettings): DrmSessionPool {
            val dataSourceFactory = HttpSourceFactory()
            dataSourceFactory.userAgent = null
            val licenseUri: Uri? = drmSettings.licenseUri
            val url: String
            if (licenseUri == null) {
                url = ""
            } else {
                url = licenseUri.toString()
            }
            val callback: DrmCallback
            if (url.startsWith("http")) {
                val httpCallback = HttpDrmCallback(
                    drmSettings.licenseUri.toString(),
                    drmSettings.forceDefaultLicenseUri, dataSourceFactory
                )
                val iterator = drmSettings.licenseRequestHeaders.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key
                    val value = entry.value
                    Objects.requireNonNull(key)
                    Objects.requireNonNull(value)
                    synchronized(httpCallback.keyRequestProperties) {
                        httpCallback.keyRequestProperties.put(key, value)
                    }
                }
                callback = httpCallback
            } else {
                callback = LocalDrmCallback(url.toByteArray(Charset.defaultCharset()))
            }
            val keyRequestParameters = HashMap<String, String>()
            val baseScheme = MediaConstants.BASE_UUID
            val loadErrorPolicy = RetryPolicy(false)
            val scheme: UUID? = drmSettings.scheme
            Objects.requireNonNull(scheme)
            val multiSession = drmSettings.multiSession
            val playClearContentWithoutKey = drmSettings.playClearContentWithoutKey
            val trackTypes = IntArrays.toArray(drmSettings.forcedSessionTrackTypes)
            // Only track types 1 and 2 may be forced; any other value throws.
            for (trackType in trackTypes) {
                Asserts.checkArgument(trackType == 2 || trackType == 1)
            }
            val trackTypesCopy = trackTypes.clone()
            val sessionManager = DrmSessionPool(
                scheme, callback, keyRequestParameters,
                multiSession, trackTypesCopy, playClearContentWithoutKey, loadErrorPolicy, 300000L
            )
            val keySetId = drmSettings.keySetId
            // The key set id is copied, so later changes to the settings' array do not reach the
            // manager.
            val keySetIdCopy = if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else null
            Asserts.checkState(sessionManager.sessions.isEmpty())
            sessionManager.mode = 0
            sessionManager.offlineLicenseKeySetId = keySetIdCopy
            return sessionManager
        }

        /**
         * Owners of type androidx.lifecycle.OoOo0oO0o0o0oOo0 supply their own factory; all others
         * share one instance, created on first need and kept in a static field.
         */
        private fun defaultFactory(owner: OoOoOoO0O0o0O0Oo_2): OoOo0o0OoO0oO0O0_2 {
            if (owner is androidx.lifecycle.OoOo0oO0o0o0oOo0) {
                return owner.oOoO0o0oOo0oO0Oo()
            }
            if (oOoO0oO0oO0OoO0O_2.oOoOoO0oOoO0OoOo == null) {
                oOoO0oO0oO0OoO0O_2.oOoOoO0oOoO0OoOo = oOoO0oO0oO0OoO0O_2()
            }
            return oOoO0oO0oO0OoO0O_2.oOoOoO0oOoO0OoOo!!
        }

        /**
         * Owners of that same type supply their own extras; all others get empty extras.
         */
        private fun defaultExtras(owner: OoOoOoO0O0o0O0Oo_2): Extras {
            return if (owner is androidx.lifecycle.OoOo0oO0o0o0oOo0) owner.OoOoOo0O0o0oO0o0()
            else EmptyExtras.INSTANCE
        }
    }
}
