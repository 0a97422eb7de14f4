/*
 * Publishes a user post in the background: each request arrives as a PostUpload in the "post"
 * intent extra, is added to the shared upload list held by PostUploadManager, and then runs
 * through one RxJava chain built in sendPost. That chain checks posting permission, compresses a
 * video with ffmpeg when needed, fetches per-media upload tokens, uploads the files with the Qiniu
 * UploadManager and finally sends the release call to the server. As stages finish, progress
 * values are written onto the PostUpload and the list entry is republished so observers see it
 * move. Videos are queued in videoPostList because the compressor runs one ffmpeg command at a
 * time, and deleteValue removes a finished post and starts the next queued video.
 */
package com.evvitia.notch.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable
import android.text.format.Formatter

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException
import com.luck.picture.lib.config.PictureMimeType
import com.evvitia.notch.QNApplication
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.controllers.PostUploadManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.PostUpload
import com.evvitia.notch.repository.post.follow.FollowDataBaseRepository
import com.evvitia.notch.utilities.Compressor
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.MediaFile
import com.evvitia.notch.utilities.disk.DiskFileUtils
import com.evvitia.notch.utilities.disk.FileUtils
import com.qiniu.android.common.AutoZone
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class PostUploadService : Service() {
    /**
     * Created in onCreate, so any use before onCreate throws; its ffmpeg instance also tells
     * hasVideoPostValue whether a command is running.
     */
    private lateinit var mCompressor: Compressor

    companion object {
        const val TAG = "UploadService"
        /**
         * Folder name and size limit passed to getDiskCacheDir; 300L * 1024 * 1024 is 314,572,800
         * bytes, and the Long literal keeps the product in Long arithmetic.
         */
        private const val CACHE_DIR_NAME = "compress_video"
        private const val CACHE_SIZE = 300L * 1024 * 1024

        private const val PHOTO_MESSAGE_TYPE = 2
        private const val VIDEO_MESSAGE_TYPE = 1
        private const val TEXT_MESSAGE_TYPE = 3

        /**
         * 2,000,000 bits per second serves two roles: it is the upper limit passed to -b:v, and a
         * source below it with no scaling needed may skip compression.
         */
        private const val VIDEO_BITRATE = 2000 * 1000 // 2000kbps

        /**
         * The JVM system property "notch.upload.host" (host:port, plain http) points uploads at
         * another server, as runs and tests do; without it Qiniu's own zones are used.
         */
        private val UPLOAD_HOST: String? get() = System.getProperty("notch.upload.host")
        /**
         * Progress percentages written onto the PostUpload after compression or its skip, after
         * the upload, and after a successful server reply.
         */
        private const val PROGRESS_COMPRESSED = 60
        private const val PROGRESS_UPLOADED = 80
        private const val PROGRESS_SEND_SERVERED = 100

        /**
         * Entry point for callers; the PostUpload travels as a Parcelable extra, and every call
         * delivers a new onStartCommand to the same running service instance.
         */
        fun upload(context: Context,postUpload: PostUpload) {
            val intent = Intent(context,PostUploadService::class.java)
            intent.putExtra("post",postUpload)
            context.startService(intent)
        }
    }

    /**
     * Raised by the token, compression and upload stages; the error handler shows a generic
     * failure toast for it.
     */
    class PostException(val msg:String):Exception(msg)
    /**
     * Raised only by postEnable when the permission check fails; its msg is the server's text and
     * is shown directly as the toast.
     */
    class AccountBannedException(val msg:String):Exception(msg)

    /**
     * Built on first use. Timeouts are in seconds, uploads are chunked at 524,288 bytes above a
     * 1,048,576 byte threshold, and when UPLOAD_HOST is set HTTPS is turned off and a FixedZone
     * holding only that host replaces automatic zone lookup.
     */
    private val uploadManager by lazy {
        val config = com.qiniu.android.storage.Configuration.Builder()
            .chunkSize(512 * 1024)
            .putThreshhold(1024 * 1024)
            .connectTimeout(10)
            .useHttps(UPLOAD_HOST == null)
            .responseTimeout(60)
            .zone(UPLOAD_HOST?.let { FixedZone(arrayOf(it)) } ?: AutoZone.autoZone)
            .build()

        // 创建 UploadManager 实例
        UploadManager(config)
    }
    /**
     * Its uploadList is LiveData over a LinkedHashMap keyed by post id; postValue and deleteValue
     * edit that map.
     */
    private val postUploadManager by lazy { PostUploadManager.getInstance() }

    /**
     * Output folder for compressed videos; getDestFilePath puts every ffmpeg result here.
     */
    private val cacheDir by lazy { DiskFileUtils.getDiskCacheDir(QNApplication.instance(),
        CACHE_DIR_NAME, CACHE_SIZE) }

    /**
     * Receives the first feed of a successful release so it can be stored locally right away.
     */
    private val database by lazy { FollowDataBaseRepository(AppDatabase.getInstance()) }

    /**
     * Holds each sendPost subscription so onDestroy can drop them all.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * 缓存视频发布队列
     */
    private val videoPostList = ArrayList<PostUpload>()

    /**
     * Loads the ffmpeg binary once per service instance; both outcomes are only logged, so the
     * service keeps running and compressMedia still calls execCommand either way.
     */
    override fun onCreate() {
        super.onCreate()
        mCompressor = Compressor(this)
        mCompressor.loadBinary(object : Compressor.InitListener {
            override fun onLoadSuccess() {
                Log.d(TAG, "onSuccess")
            }

            override fun onLoadFail(reason: String?) {
                Log.d(TAG, "onFail reason:$reason")
            }
        })
    }


    /**
     * A null intent is what Android passes when it restarts a sticky service, and nothing is done
     * then. A first video with ffmpeg idle is listed and sent; a second video arriving meanwhile
     * makes the queue size 2, so it is only listed and waits for deleteValue. Any post whose first
     * media is not a video is sent at once, whatever the queue holds.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null)
            return START_STICKY
        if (intent.hasExtra("post")) {
            // An extra of another Parcelable type makes this cast throw ClassCastException, and a
            // null mediaList throws on the next line.
            val postUpload = intent.getParcelableExtra<Parcelable>("post") as PostUpload
            // isPictureType 返回 2 表示视频
            if (postUpload.mediaList!!.isNotEmpty() && PictureMimeType.isPictureType(postUpload.mediaList!!.first().pictureType)== 2){
                //如果是video就放进去队列中
                videoPostList.add(postUpload)
                // Only one ffmpeg command can run at a time. A video that arrives while an earlier
                // video is still queued is shown in the list, and deleteValue starts it later.
                // The new entry is already in videoPostList before this check.
                if (videoPostList.size == 1 && !hasVideoPostValue()){
                    // The entry is listed before the chain starts so observers see it from the
                    // beginning.
                    postValue(postUpload)
                    sendPost(postUpload)
                }else{
                    // The queued video is visible in the list but not started; deleteValue starts
                    // it after the earlier one finishes.
                    postValue(postUpload)
                }
            }else {
                postValue(postUpload)
                sendPost(postUpload)
            }


        }
        return START_STICKY
    }

    /**
     * 判断是否有视频正在压缩
     */
    private fun hasVideoPostValue():Boolean{
        // True only while the compressor's ffmpeg command is running, so a video that skipped
        // compression never blocks the queue through this check.
        return mCompressor.ffmpeg.isFFmpegCommandRunning
    }

    /**
     * Changes the existing map in place and reposts the same instance; when the LiveData holds no
     * value nothing is published. LiveData.postValue accepts calls from the io threads the chain's
     * doOnNext steps run on, and a repeated id replaces its entry while keeping its original place
     * in the LinkedHashMap.
     */
    private fun postValue(postUpload: PostUpload){
        if (postUploadManager.uploadList.value != null){
            val value : LinkedHashMap<String,PostUpload> = postUploadManager.uploadList.value!!
            value[postUpload.id] = postUpload
            postUploadManager.uploadList.postValue(value)
        }
    }

    /**
     * Called on the main thread from every outcome branch in sendPost. Example: queue [A, B, C]
     * and A finishes; A is removed, leaving [B, C], and with ffmpeg idle sendPost(B) starts. For a
     * photo post remove returns false, so no queued video is started.
     */
    private fun deleteValue(postUpload: PostUpload){
        if (postUploadManager.uploadList.value != null){
            val value : LinkedHashMap<String,PostUpload> = postUploadManager.uploadList.value!!
            value.remove(postUpload.id)
            postUploadManager.uploadList.postValue(value)
        }
        // Every finished post, whether it succeeded, was rejected or failed, passes through here.
        // A finished video advances the video queue to the first remaining entry, but only while
        // ffmpeg is idle.
        if (videoPostList.isNotEmpty()){
            if (videoPostList.remove(postUpload) && videoPostList.isNotEmpty() && !hasVideoPostValue()){
                Log.d(TAG,"待上传有${videoPostList.size}个，正在执行下一个")
                sendPost(videoPostList.first())
            }
        }

    }

    /**
     * Each flatMap receives the PostUpload from the stage before, and each doOnNext republishes it
     * so progress shows. The stage Observables never complete on their own; take(1) ends the chain
     * after the first server reply and then signals completion. subscribeOn runs the stages on io
     * threads and observeOn delivers the three callbacks on the main thread.
     */
    private fun sendPost(postUpload: PostUpload){
        postEnable(postUpload)
            .doOnNext {
                postValue(postUpload)
            }
            .flatMap {
               compressMedia(postUpload)
            }
            .doOnNext {
                postValue(postUpload)
            }
            .flatMap {
                getUploadToken(it)
            }.doOnNext {
                postValue(postUpload)
            }
            .flatMap {
                uploadMedia(it)
            }.doOnNext {
                postValue(postUpload)
            }
            .flatMap {
                sendServer(it)
            }
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A reply counts as success only when meta.status is 200; a missing feed just
                // skips the local insert.
                if (it.meta.status == 200){
                    postUpload.progress = PROGRESS_SEND_SERVERED
                    postUpload.status = PostUpload.STATUS_SUCCESS
                    val v3Post = it.response?.feeds?.firstOrNull()?.convertToV3Post()
                    if (v3Post != null){
                        database.insertNewPost(v3Post)
                    }
                    ToastManager.getInstance().showDebugToast("发布成功")
                    Log.d(TAG,"发送服务器成功")
                    // Removes the entry and lets the next queued video start.
                    deleteValue(postUpload)

                }else{
                    // Any other status marks the post failed; the server's msg is shown when
                    // present, otherwise a generic failure text.
                    postUpload.status = PostUpload.STATUS_FAILED
                    if (it.meta.msg.isNullOrEmpty()){
                        ToastManager.getInstance().showToast("发布失败")
                    }else{
                        ToastManager.getInstance().showToast(it.meta.msg)
                    }
                    deleteValue(postUpload)
                }

            },{
                // Errors from any stage land here. An FFmpegCommandAlreadyRunningException with
                // exactly that message gets the busy toast; any other message of that type gets
                // the generic toast.
                when(it){
                    is FFmpegCommandAlreadyRunningException ->{
                        if (it.message=="FFmpeg command is already running, you are only allowed to run single command at a time"){
                            ToastManager.getInstance().showToast("您有一个视频正在发布中，请稍后再试")
                        }else{
                            ToastManager.getInstance().showToast("发布失败")
                        }
                    }
                    is AccountBannedException ->{
                        ToastManager.getInstance().showToast(it.msg)
                    }
                    else -> ToastManager.getInstance().showToast("发布失败")
                }
                it.printStackTrace()

                // Marked failed and removed, which also advances the video queue after an error.
                postUpload.status = PostUpload.STATUS_FAILED
                deleteValue(postUpload)

            },{
                // Runs only after take(1) completes, that is after a server reply, so after an
                // error the compressed file stays in cacheDir. Photo and text posts have no
                // compressPath and skip the delete.
                if (postUpload.mediaList!!.isNotEmpty() && postUpload.mediaList!!.first().compressPath !=null && File(postUpload.mediaList!!.first().compressPath).exists()){
                    File(postUpload.mediaList!!.first().compressPath).delete()
                }
            }).apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * 压缩视频
     */
    @SuppressLint("DefaultLocale")
    private fun compressMedia(postUpload: PostUpload): Observable<PostUpload> {
        // Only the first media decides whether this is a video. Scaling applies only when both
        // sides exceed 720: 1920x1080 becomes 720 wide and 720/1920*1080 = 405 high, while
        // 1280x720 is left as is.
        if (postUpload.mediaList!!.isNotEmpty() && PictureMimeType.isPictureType(postUpload.mediaList!!.first().pictureType)== 2) {
            val media = postUpload.mediaList!!.first()
            val srcFilePath = media.path
            val dataPath = cacheDir.path.absolutePath

            val destFilePath = getDestFilePath(media.path)
            val mediaFile = MediaFile(srcFilePath)
            val srcBit = mediaFile.videoBitrate
            val srcWidth = mediaFile.width
            val srcHeight = mediaFile.height
            val rotationValue = mediaFile.rotation
            mediaFile.release()
            var resultWidth = srcWidth.toFloat()
            var resultHeight = srcHeight.toFloat()
            var needScaling = 0

            if (srcWidth > 720f && srcHeight > 720f) {
                if (srcWidth >= srcHeight && srcWidth > 720) {
                    needScaling = 1
                    resultWidth = 720f
                    resultHeight = (resultWidth / srcWidth) * srcHeight
                } else {
                    needScaling = 1
                    resultHeight = 720f
                    resultWidth = (resultHeight / srcHeight) * srcWidth
                }
            }

            // The smaller of the source bitrate and VIDEO_BITRATE; for example a source at
            // 8,000,000 is encoded at 2,000,000.
            val finalBitrate = if (srcBit > VIDEO_BITRATE) VIDEO_BITRATE else srcBit


            Log.d(TAG,
                "原视频:${Formatter.formatFileSize(QNApplication.instance(),File(srcFilePath).length())}, 长度：${media
                    .duration
                }, 分辨率：${srcWidth}x${srcHeight}, 原码率$srcBit"
            )

            // Compression is skipped only when the bitrate is strictly below the cap, no scaling
            // is needed and the extension is mp4 in any case. compressPath and isCompressed stay
            // unset, so uploadMedia sends the original file; a small non-mp4 source still goes
            // through ffmpeg.
            if (srcBit < VIDEO_BITRATE && needScaling == 0) {
                if (FileUtils.getFileExtension(srcFilePath).toLowerCase() == "mp4") {
                    Log.d(TAG,"码率小于2000kbps，且分辨率小于等于720p，且是mp4格式，不压缩直接上传")
                    return Observable.create {
                        postUpload.progress = PROGRESS_COMPRESSED
                        it.onNext(postUpload)
                    }
                }
            }

            // ffmpeg 要求宽高为偶数
            val out_width = if (resultWidth.toInt() and 1 == 1) {
                // toInt truncates first, so 405.0 and 405.9 both end up as 404.
                resultWidth.toInt() - 1
            }else{
                resultWidth.toInt()
            }
            val out_height = if (resultHeight.toInt() and 1 == 1) {
                resultHeight.toInt() - 1
            }else{
                resultHeight.toInt()
            }

            // execCommand can throw FFmpegCommandAlreadyRunningException when another command is
            // running; the catch passes it to onError so sendPost's error handler can show the
            // busy toast.
            return Observable.create {
                val startTime = System.currentTimeMillis()
                try {
                    // For a rotation of 90 or 270 the size is given as height x width: a 1920x1080
                    // stream rotated 90 is encoded at 404x720.
                    val command = if (rotationValue == 90 || rotationValue == 270) {
                        "-y -i $srcFilePath -strict -2 -vcodec libx264 " +
                                "-preset superfast -crf 20 -acodec aac -ar 44100 -ac 2 " +
                                "-b:a 96k -r 25 -b:v $finalBitrate -s " +
                                "${out_height}x$out_width $destFilePath"

                    }else {
                        "-y -i $srcFilePath -strict -2 -vcodec libx264 " +
                                "-preset superfast -crf 20 -acodec aac -ar 44100 -ac 2 " +
                                "-b:a 96k -r 25 -b:v $finalBitrate -s " +
                                "${out_width}x$out_height $destFilePath"
                    }
                    mCompressor.execCommand(command, object : Compressor.CompressListener {
                        override fun onExecSuccess(message: String?) {
                            Log.d(
                                TAG,
                                "转换完毕，使用ffmpeg转码，用时：${(System.currentTimeMillis() - startTime) / 1000}秒，分辨率：${out_width}x${out_height} 转换完毕文件大小：" +
                                "${Formatter.formatFileSize(
                                    QNApplication.instance(),
                                    File(destFilePath).length()
                                )}"
                            )
                            // An empty output counts as failure even though ffmpeg reported
                            // success.
                            if (File(destFilePath).length() > 0) {

                                // Setting compressPath makes uploadMedia send this file and lets
                                // the completion handler in sendPost delete it afterwards.
                                postUpload.mediaList!!.first().compressPath = destFilePath
                                postUpload.mediaList!!.first().isCompressed = true
                                postUpload.progress = PROGRESS_COMPRESSED
                                it.onNext(postUpload)
                            } else{
                                it.onError(PostException("压缩视频失败"))
                            }
                        }

                        // The error fails the post, and deleteValue then starts the next queued
                        // video.
                        override fun onExecFail(reason: String) {
                            it.onError(PostException("压缩视频失败，code:$reason"))
                        }

                        override fun onExecProgress(message: String?) {
                            Log.d(TAG, message)
                        }
                    })

                }catch (e:Exception){
                    it.onError(e)
                }


            }

        }else {
            // Non-video posts skip compression and advance straight to the compressed progress
            // value.
            return Observable.create {
                postUpload.progress = PROGRESS_COMPRESSED
                it.onNext(postUpload)
            }
        }

    }

    /**
     * 发帖权限判断
     */
    private fun postEnable(postUpload: PostUpload):Observable<PostUpload>{
        // A token for "mp4" is requested only to learn whether the account may post; the tokens
        // are ignored. tryOnError does nothing if the chain is already disposed, instead of
        // sending the error to the RxJava global handler.
        return QNotchApi.getInstance().getQiniuToken("mp4")
            .subscribeOn(Schedulers.io())
            .flatMap {
                Observable.create<PostUpload> {subscriber->
                    if (it.meta.status == 200){
                        Log.d(TAG,"token count: ${it.response?.size}")
                        Log.d(TAG,"用户鉴权成功")
                        subscriber.onNext(postUpload)
                    }else{
                        subscriber.tryOnError(AccountBannedException(it.meta.msg))
                    }
                }
            }
    }

    /**
     * Tokens are matched to media by index. If the server returns more tokens than media the extra
     * ones are ignored, and with fewer tokens the later media keep whatever token they already
     * held. A post with no media passes through unchanged.
     */
    private fun getUploadToken(postUpload: PostUpload):Observable<PostUpload>{
        return if (postUpload.mediaList!!.isNotEmpty()){
            QNotchApi.getInstance().getQiniuToken(postUpload.getMediaExtensionNames())
                .subscribeOn(Schedulers.io())
                .flatMap {
                    Observable.create<PostUpload> {subscriber->
                        if (it.meta.status == 200){
                            Log.d(TAG,"token count: ${it.response?.size}")
                            it.response?.forEachIndexed { index, tokenModel ->
                                if (postUpload.mediaList!!.size > index){
                                    postUpload.mediaList!![index].uploadToken = tokenModel.token
                                    postUpload.mediaList!![index].uploadKey = tokenModel.filename
                                }
                            }

                            Log.d(TAG,"获取token成功")
                            subscriber.onNext(postUpload)
                        }else{
                            subscriber.tryOnError(PostException(it.meta.msg))
                        }
                    }
                }
        }else{
            Observable.create {
                it.onNext(postUpload)
            }
        }
    }

    /**
     * Starts one put per media without waiting, so uploads run together. Each completion handler
     * records its result and scans all media; a false flag blocks emission, so only the handler
     * that sees every item true emits. Example with three images: the first two to finish still
     * see a false flag, and the last one emits.
     */
    private fun uploadMedia(postUpload: PostUpload):Observable<PostUpload>{
        return if (postUpload.mediaList!!.isNotEmpty()){
            Observable.create<PostUpload> {subscriber->
                    postUpload.mediaList!!.forEachIndexed { index, media ->
                        if (media.isCompressed && PictureMimeType.isPictureType(media.pictureType) == 2){
                            uploadManager.put(File(media.compressPath),media.uploadKey,media.uploadToken,
                                UpCompletionHandler { key, info, response ->
                                    media.isUploadSuccess = info.isOK
                                    if (!info.isOK)
                                        subscriber.tryOnError(PostException("上传文件失败"))

                                    var isAllUploadSuccess = true
                                    postUpload.mediaList!!.forEach {
                                        if (it.isUploadSuccess != true){
                                            isAllUploadSuccess = it.isUploadSuccess
                                        }
                                    }

                                    if (isAllUploadSuccess){
                                        postUpload.progress = PROGRESS_UPLOADED
                                        Log.d(TAG,"上传成功")
                                        subscriber.onNext(postUpload)
                                    }
                                },null)
                        }else{
                            uploadManager.put(File(media.path),media.uploadKey,media.uploadToken,
                                UpCompletionHandler { key, info, response ->
                                    media.isUploadSuccess = info.isOK

                                    if (!info.isOK)
                                        subscriber.tryOnError(PostException("上传文件失败"))

                                    var isAllUploadSuccess = true
                                    postUpload.mediaList!!.forEach {
                                        if (it.isUploadSuccess != true){
                                            isAllUploadSuccess = it.isUploadSuccess
                                        }
                                    }
                                    if (isAllUploadSuccess){
                                        postUpload.progress = PROGRESS_UPLOADED
                                        Log.d(TAG,"上传成功")
                                        subscriber.onNext(postUpload)
                                    }
                                },null)
                        }
                    }
                }.subscribeOn(Schedulers.io())
        }else{
            // A text-only post has nothing to upload and goes straight to the uploaded progress
            // value.
            Observable.create {
                postUpload.progress = PROGRESS_UPLOADED
                it.onNext(postUpload)
            }
        }
    }

    /**
     * The first media's type chooses the fields: 1 sends image keys, 2 sends video keys plus whole
     * seconds, anything else or no media sends only the text. Example: a duration of 15,500 gives
     * 15.5 or 15 before toInt, and "15" either way.
     */
    private fun sendServer(postUpload: PostUpload):Observable<BaseV3Response<V3PostsResponseModel>>{
        val imageKeys:String?
        val videoKeys:String?
        val medialPlaySeconds:String?
        if (postUpload.mediaList!!.isNotEmpty()){
            // isPictureType 返回 1 表示图片，2 表示视频
            val messageType = PictureMimeType.isPictureType(postUpload.mediaList!!.first().pictureType)
            if (messageType == 1){
                imageKeys = postUpload.getKeys()
                videoKeys = null
                medialPlaySeconds = null
            }else if(messageType == 2){
                imageKeys = null
                videoKeys = postUpload.getKeys()
                medialPlaySeconds = (postUpload.mediaList!!.first().duration /1000).toInt().toString()
            }else{
                imageKeys = null
                videoKeys = null
                medialPlaySeconds = null
            }
        }else{
            imageKeys = null
            videoKeys = null
            medialPlaySeconds = null
        }

        return QNotchApi.getInstance()
            .releasePost(postUpload.textContent,imageKeys,videoKeys,medialPlaySeconds)
            .subscribeOn(Schedulers.io())
    }


    /**
     * Keeps the source's base name and forces .mp4 in cacheDir; for example /sdcard/clip.mov maps
     * to clip.mp4 inside cacheDir.
     */
    private fun getDestFilePath(srcFilePath: String):String{
        return File(cacheDir.path, FileUtils.getFileNameWithoutExtension(srcFilePath) +".mp4").absolutePath
    }

    /**
     * clear disposes every sendPost subscription, so callbacks from work still in flight no longer
     * reach the subscribers.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
    /**
     * Returning null means clients cannot bind; the service is used only through startService in
     * upload.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
