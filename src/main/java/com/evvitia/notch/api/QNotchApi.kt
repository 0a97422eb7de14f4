/*
 * Declares the app's Retrofit HTTP API and a lazily built singleton that serves it. init() builds
 * one OkHttp client and Retrofit instance. Callers then reach every endpoint through
 * getInstance(), and each companion helper calls getInstance() as well, so init() must run first.
 * The interface methods map requests to relative paths under the base URL and return RxJava
 * Observables. The companion helpers assemble multipart bodies by hand for uploads that carry an
 * optional JPEG file, then pass them to the matching @Body endpoint. Many endpoints fill device
 * fields from DeviceInfoManager and android.os.Build through Kotlin default arguments, so Kotlin
 * callers only supply the business parameters.
 */
package com.evvitia.notch.api

import android.app.Application
import android.content.Context
import android.os.Build

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.evvitia.notch.api.gsonconverter.GsonConverterFactory
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.model.CommentForm
import com.evvitia.notch.model.MobOption
import com.evvitia.notch.model.QiniuToken
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.Log

import io.reactivex.Observable

import java.io.File

import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds a proxy for this interface in create(). The companion object holds the singleton
 * and the hand-built multipart helpers, which cannot be plain annotated methods because their file
 * parts are optional.
 */
interface QNotchApi {
    companion object {
        /**
         * The trailing slash matters: Retrofit resolves relative paths such as "v2/devices"
         * against this URL, and without the slash the final "api" segment would be replaced
         * instead of kept.
         */
        const val DEFAULT_BASE_URL = "https://api.example/api/"
        const val DEFAULT_TEST_URL = "https://test.api.example/api/"

        @Volatile
        private var instance: QNotchApi? = null

        /**
         * Throws a plain Exception rather than creating the instance, because creation needs an
         * Application that only init() receives.
         */
        fun getInstance() = instance ?: throw Exception("QNotchApi not initialized yet!")

        /**
         * Double-checked locking: the outer check skips the lock once an instance exists, and the
         * inner check stops two racing threads from both calling create(). Later calls return the
         * first instance and ignore their application argument.
         */
        fun init(application: Application): QNotchApi {
            return instance ?: synchronized(this) {
                instance ?: create(application).also { instance = it }
            }
        }

        /**
         * Called only under the lock in init(), so the client, cookie jar and Retrofit instance
         * are built exactly once per process.
         */
        private fun create(application: Application): QNotchApi {
            val host = getBaseUrl(application)
            // HttpUrl.parse returns null for a malformed URL, so a bad base URL property makes
            // init() fail here with a NullPointerException instead of failing on the first
            // request.
            val httpUrl = HttpUrl.parse(host)!!
            //网络请求日志
            val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                Log.i("API", message)
            })
            // BASIC logs only the request line and the response code, size and timing, never
            // headers or bodies, so multipart uploads and tokens do not reach the log.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            // The logging interceptor runs once per call as an application interceptor. The Stetho
            // interceptor runs on each actual network exchange, redirects included. Every call
            // shares the one QNotchCookieJar, so cookies set by one response are offered on later
            // requests through it.
            val httpClient = OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .cookieJar(QNotchCookieJar())
                    .addNetworkInterceptor(StethoInterceptor())
                    .build()

            // Converter order matters: Retrofit asks factories in the order they were added, and
            // the scalars factory only accepts String and primitive types. Endpoints declared as
            // Observable<String> therefore get the raw body text, and every other type falls
            // through to the Gson factory.
            return Retrofit.Builder()
                    .baseUrl(httpUrl)
                    .client(httpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(QNotchApi::class.java)
        }

        /**
         * The JVM system property [BASE_URL_PROPERTY] when it is set (runs and tests point it at
         * the stand-in server), DEFAULT_BASE_URL otherwise. The context is not read.
         */
        fun getBaseUrl(context: Context) = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

        /**
         * The property is read only inside create(), so it must be set with System.setProperty
         * before the first init() call; changing it afterwards has no effect on the existing
         * instance.
         */
        const val BASE_URL_PROPERTY = "notch.api.base_url"

        //region 手动构建 multipart 请求体的上传方法
        fun registration(@Field("verification_code") verCode: String,
                         @Field("phone") phone: String,
                         @Field("username") username: String,
                         @Field("country_code") countryCode: String,
                         @Field("face_pic") facePic: File?,
                         @Field("description") description: String?): Observable<SignInResponseModel> {
            // Builds the multipart form that the @Body registration endpoint expects. The
            // description part is always sent, as an empty string when null, while face_pic is
            // added only when a file is given.
            val api = QNotchApi.getInstance()
            val requestBodyBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("verification_code", verCode)
                    .addFormDataPart("phone", phone)
                    .addFormDataPart("username", username)
                    .addFormDataPart("country_code", countryCode)
                    .addFormDataPart("description", description ?: "")

            // RequestBody.create(MediaType, File) reads the file only when the body is written. A
            // file removed before the request goes out surfaces as an error on the returned
            // Observable. The part is labelled image/jpeg whatever the file really contains, and
            // its filename comes from File.name.
            if (facePic != null) {
                requestBodyBuilder.addFormDataPart("face_pic", facePic.name, RequestBody.create(MediaType.get("image/jpeg"), facePic))
            }

            // The argument is a MultipartBody, so overload resolution picks the interface method
            // taking okhttp3.RequestBody, not this companion function.
            return api.registration(requestBodyBuilder.build())
        }

        /**
         * appInfo has a default but appVersion after it does not, so callers must name appVersion
         * to skip appInfo, e.g. sendImageFeedBack(file, appVersion = "1.2"). The text parts repeat
         * the device fields of the form-encoded sendFeedback overload, but as multipart parts so
         * an image can ride along.
         */
        fun sendImageFeedBack(imagePic: File?, appInfo: String = "unknown", appVersion: String): Observable<BaseV3Response<V3FeedBackSendResponseModel>> {
            val api = QNotchApi.getInstance()
            val requestBodyBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uuid", DeviceInfoManager.getInstance().UUID)
                    .addFormDataPart("install_id", DeviceInfoManager.getInstance().INSTALLATION_ID)
                    .addFormDataPart("device_type", DeviceInfoManager.getInstance().UUID_TYPE.value.toString())
                    .addFormDataPart("device_brand", Build.BRAND)
                    .addFormDataPart("device_model", Build.MODEL)
                    .addFormDataPart("device_osv", Build.VERSION.RELEASE)
                    .addFormDataPart("device_operator", DeviceInfoManager.getInstance().PHONE_OPERATOR.value.toString())
                    .addFormDataPart("device_width", DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL.toString())
                    .addFormDataPart("device_height", DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL.toString())
                    .addFormDataPart("user_agent", System.getProperty("http.agent") ?: "Unknown")
                    .addFormDataPart("feedback_content[app_version]", appVersion)
                    .addFormDataPart("feedback_content[app_info]", appInfo)

            // Without an image, the body still goes out as multipart containing only the device
            // and app parts; this helper never adds a feedback_content[content] part.
            if (imagePic != null) {
                requestBodyBuilder.addFormDataPart("feedback_content[image_pic]", imagePic.name, RequestBody.create(MediaType.get("image/jpeg"), imagePic))
            }

            // Resolves to the @Body sendFeedback overload, which posts to the same path as the
            // form-encoded one.
            return api.sendFeedback(requestBodyBuilder.build())
        }

        /**
         * The integer type is sent as its decimal text under social_type. source is "tencent"
         * unless the caller overrides it, and face_pic is optional as in registration.
         */
        fun socialSignIn(openid: String, unionid: String, username: String,
                         type: Int, token: String, facePic: File? = null, source: String = "tencent"): Observable<SignInResponseModel> {
            val api = QNotchApi.getInstance()
            val requestBodyBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("openid", openid)
                    .addFormDataPart("unionid", unionid)
                    .addFormDataPart("username", username)
                    .addFormDataPart("social_type", type.toString())
                    .addFormDataPart("token", token)
                    .addFormDataPart("source", source)

            if (facePic != null) {
                requestBodyBuilder.addFormDataPart("face_pic", facePic.name, RequestBody.create(MediaType.get("image/jpeg"), facePic))
            }

            return api.socialSignIn(requestBodyBuilder.build())
        }

        /**
         * Used as an expression, the when must cover every TopicType constant, so adding a
         * constant fails compilation here until a branch is added. lastKey passes through
         * unchanged, and its default of 0 matches the interface defaults.
         */
        fun getTopics(topicType: Constants.TopicType, lastKey: Long = 0): Observable<TopicResponseModel> {
            return when (topicType) {
                Constants.TopicType.TOPIC_TYPE_WALLPAPER -> QNotchApi.getInstance().getWallpaperTopics(lastKey)
                Constants.TopicType.TOPIC_TYPE_AVATAR -> QNotchApi.getInstance().getAvatarTopics(lastKey)
                Constants.TopicType.TOPIC_TYPE_GIF -> QNotchApi.getInstance().getGifTopics(lastKey)
            }
        }

        /**
         * postId travels in a part named "id". The optional image goes in a part named "pic" with
         * the same fixed JPEG media type as the other uploads.
         */
        fun createMobOption(postId: Int, title: String, image: File? = null): Observable<BaseV3Response<MobOption>> {
            val api = QNotchApi.getInstance()
            val requestBodyBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("id", postId.toString())
                    .addFormDataPart("title", title)
            if (image != null) {
                requestBodyBuilder.addFormDataPart("pic", image.name, RequestBody.create(MediaType.get("image/jpeg"), image))
            }
            return api.createMobOption(requestBodyBuilder.build())
        }
        //endregion
    }

    /**
     * Shares its path with the form-encoded updateUser below. Kotlin picks this overload when the
     * argument is a MultipartBody.Part, for example an avatar file built by the caller.
     */
    @Multipart
    @POST("v2/users/update")
    fun updateUser(@Part file: MultipartBody.Part): Observable<UserCenterResponseModel>

    /**
     * DeviceEntity is not a scalar type, so the Gson factory converts the body. The String
     * response comes back as raw text through the scalars factory.
     */
    @POST("v2/devices")
    fun postDevice(@Body body: DeviceEntity): Observable<String>

    @GET("v2/boot_ad?platform=android")
    fun getBootAd(): Observable<BootAdResponseModel>

    @GET("v2/notches?platform=android")
    fun getNotches(@Query("last_key") lastKey: Long = 0L): Observable<NotchResponseModel>

    @GET("v2/explorations?platform=android")
    fun getExplorations(): Observable<ExplorationResponseModel>

    /**
     * The three topic endpoints below share one shape and one response model; getTopics chooses
     * among them by TopicType.
     */
    @GET("v2/wallpaper_topics?platform=android")
    fun getWallpaperTopics(@Query("last_key") lastKey: Long = 0L): Observable<TopicResponseModel>

    @GET("v2/avatar_topics?platform=android")
    fun getAvatarTopics(@Query("last_key") lastKey: Long = 0L): Observable<TopicResponseModel>

    @GET("v2/gif_topics?platform=android")
    fun getGifTopics(@Query("last_key") lastKey: Long = 0L): Observable<TopicResponseModel>

    @GET("v2/posts/{postId}")
    fun getPost(@Path("postId") postId: Int): Observable<PostResponseModel>

    @POST("v2/comments")
    fun sendComment(@Body body: CommentForm): Observable<SendCommentResponseModel>

    /**
     * post_id and last_key are both query parameters, so getComments(7) requests
     * v2/comments?post_id=7&last_key=0.
     */
    @GET("v2/comments")
    fun getComments(@Query("post_id") postId: Int, @Query("last_key") lastKey: Long = 0L): Observable<GetCommentsResponseModel>

    /**
     * From here the v3 endpoints wrap their payload in BaseV3Response, while the v2 ones return
     * their model directly.
     */
    @GET("v3/long_photos/{id}")
    fun getPostWallpaper(@Path("id") id: Int): Observable<BaseV3Response<PostWallpaperResponseModel>>

    @GET("v3/posts/{id}")
    fun getV3Post(@Path("id") id: Int): Observable<BaseV3Response<V3PostResponseModel>>

    @GET("v3/photos/{id}")
    fun getPhoto(@Path("id") id: Int): Observable<BaseV3Response<PhotoResponseModel>>

    @GET("v3/videos/{id}")
    fun getVideo(@Path("id") id: Int): Observable<BaseV3Response<VideoResponseModel>>

    @GET("v3/votes/{id}")
    fun getVote(@Path("id") id: Int): Observable<BaseV3Response<VoteResponseModel>>

    @GET("v3/short_articles/{id}")
    fun getShortArticles(@Path("id") id: Int): Observable<BaseV3Response<ShortArticleResponseModel>>

    @GET("v3/tags/{id}")
    fun tags(@Path("id") tagId: Int): Observable<BaseV3Response<TagResponseModel>>

    /**
     * Paging uses last_key with a page size that defaults to 10, e.g. tagPosts(3) requests
     * v3/tags/post_index?id=3&last_key=0&per_page=10.
     */
    @GET("v3/tags/post_index")
    fun tagPosts(@Query("id") tagId: Int,
                 @Query("last_key") lastKey: Long = 0L,
                 @Query("per_page") perPage: Int = 10): Observable<BaseV3Response<V3PostsResponseModel>>

    @GET("v3/authors/{id}")
    fun authors(@Path("id") authorId: Int): Observable<BaseV3Response<AuthorResponseModel>>

    @GET("v3/authors/post_index")
    fun authorPosts(@Query("id") authorId: Int,
                    @Query("last_key") lastKey: Long = 0L,
                    @Query("per_page") perPage: Int = 10): Observable<BaseV3Response<V3PostsResponseModel>>

    /**
     * Unlike the other pagers, last_key is an Int here, and platform is an overridable query
     * parameter rather than fixed in the path.
     */
    @GET("v3/explorations")
    fun explorations(@Query("last_key") lastKey: Int = 0,
                     @Query("per_page") perPage: Int = 10,
                     @Query("platform") platform: String = "android"): Observable<BaseV3Response<V3ExplorationResponseModel>>

    /**
     * The three search endpoints POST the keyword form-encoded in the body rather than in the URL,
     * each with its own last_key cursor.
     */
    @FormUrlEncoded
    @POST("v3/searches/post_index")
    fun searchPost(@Field("keyword") keyword: String,
                   @Field("last_key") lastKey: Long = 0L): Observable<BaseV3Response<V3PostsResponseModel>>

    @FormUrlEncoded
    @POST("v3/searches/author_index")
    fun searchAuthor(@Field("keyword") keyword: String,
                     @Field("last_key") lastKey: Long = 0L): Observable<BaseV3Response<V3AuthorsResponseModel>>

    @FormUrlEncoded
    @POST("v3/searches/tag_index")
    fun searchTag(@Field("keyword") keyword: String,
                  @Field("last_key") lastKey: Long = 0L): Observable<BaseV3Response<V3TagsResponseModel>>

    @GET("v3/follows/post_index")
    fun subscribesList(@Query("last_key") lastKey: Long = 0L,
                       @Query("per_page") perPage: Int = 10): Observable<BaseV3Response<V3PostsResponseModel>>

    /**
     * Receives the multipart body built by the companion registration helper.
     */
    @POST("v2/phone_registrations/phone_registration")
    fun registration(@Body body: okhttp3.RequestBody): Observable<SignInResponseModel>

    @FormUrlEncoded
    @POST("v2/users/social_bind")
    fun socialBind(@Field("social_type") type: Int,
                   @Field("openid") openid: String,
                   @Field("unionid") unionid: String,
                   @Field("token") token: String): Observable<UserCenterResponseModel>

    @FormUrlEncoded
    @POST("v2/users/social_unbind")
    fun socialUnbind(@Field("social_type") type: Int): Observable<UserCenterResponseModel>

    /**
     * This endpoint and updatePhoneVerCodeCreate take identical fields and differ only in path:
     * one sits under phone_registrations, the other under users.
     */
    @FormUrlEncoded
    @POST("v2/phone_registrations/verification_code_create")
    fun signInVerCodeCreate(@Field("phone") phone: String,
                            @Field("time") time: Int,
                            @Field("secret_key") key: String,
                            @Field("country_code") countryCode: String): Observable<VerCodeCreateResponseModel>

    @FormUrlEncoded
    @POST("v2/users/verification_code_create")
    fun updatePhoneVerCodeCreate(@Field("phone") phone: String,
                                 @Field("time") time: Int,
                                 @Field("secret_key") key: String,
                                 @Field("country_code") countryCode: String): Observable<VerCodeCreateResponseModel>

    /**
     * phoneSignIn and phoneUpdate take the same three fields; sign-in returns SignInResponseModel,
     * while the update returns the refreshed user center model.
     */
    @FormUrlEncoded
    @POST("v2/phone_registrations/phone_sign_in")
    fun phoneSignIn(@Field("phone") phone: String,
                    @Field("verification_code") verCode: String,
                    @Field("country_code") countryCode: String): Observable<SignInResponseModel>

    @FormUrlEncoded
    @POST("v2/users/phone_update")
    fun phoneUpdate(@Field("phone") phone: String,
                    @Field("verification_code") verCode: String,
                    @Field("country_code") countryCode: String): Observable<UserCenterResponseModel>

    @POST("v2/social_registrations/social_sign_in")
    fun socialSignIn(@Body body: okhttp3.RequestBody): Observable<SignInResponseModel>

    @GET("v2/users/center")
    fun userCenter(): Observable<UserCenterResponseModel>

    @FormUrlEncoded
    @POST("v2/users/update")
    fun updateUser(@Field("username") username: String? = null,
                   @Field("description") des: String? = null): Observable<UserCenterResponseModel>

    @GET("v3/users/follow_tag_index")
    fun getFollowTags(@Query("last_key") lastKey: Long = 0L): Observable<BaseV3Response<V3TagsResponseModel>>

    @GET("v3/users/follow_author_index")
    fun getFollowAuthors(@Query("last_key") lastKey: Long = 0L): Observable<BaseV3Response<V3AuthorsResponseModel>>

    @GET("v3/users/published_post_index")
    fun getPublishedPosts(@Query("last_key") lastKey: Long = 0L): Observable<BaseV3Response<V3PostsResponseModel>>

    @GET("v3/users/collection_index")
    fun getPraisedPosts(@Query("last_key") lastKey: Long = 0L): Observable<BaseV3Response<V3PostsResponseModel>>

    /**
     * Kotlin evaluates these defaults on every call, so each request reads the current
     * DeviceInfoManager values and Build fields, with "Unknown" when the http.agent property is
     * absent. Retrofit itself receives every argument, so Java callers must pass all of them.
     */
    @GET("v3/posts/begin_index")
    fun getV3PostsInitial(@Query("uuid") uuid: String = DeviceInfoManager.getInstance().UUID,
                          @Query("install_id") installID: String = DeviceInfoManager.getInstance().INSTALLATION_ID,
                          @Query("device_type") deviceType: Int = DeviceInfoManager.getInstance().UUID_TYPE.value,
                          @Query("device_brand") deviceBrand: String = Build.BRAND,
                          @Query("device_model") deviceModel: String = Build.MODEL,
                          @Query("device_osv") deviceOSV: String = Build.VERSION.RELEASE,
                          @Query("device_operator") deviceOperator: Int = DeviceInfoManager.getInstance().PHONE_OPERATOR.value,
                          @Query("device_width") deviceWidth: Int = DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL,
                          @Query("device_height") deviceHeight: Int = DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL,
                          @Query("user_agent") userAgent: String = System.getProperty("http.agent") ?: "Unknown"
    ): Observable<BaseV3Response<V3PostsResponseModel>>

    /**
     * lastKey comes after the defaulted device parameters and has no default, so Kotlin callers
     * pass it by name, e.g. getV3PostsAfter(lastKey = 120).
     */
    @GET("v3/posts/bottom_index")
    fun getV3PostsAfter(@Query("uuid") uuid: String = DeviceInfoManager.getInstance().UUID,
                        @Query("install_id") installID: String = DeviceInfoManager.getInstance().INSTALLATION_ID,
                        @Query("device_type") deviceType: Int = DeviceInfoManager.getInstance().UUID_TYPE.value,
                        @Query("device_brand") deviceBrand: String = Build.BRAND,
                        @Query("device_model") deviceModel: String = Build.MODEL,
                        @Query("device_osv") deviceOSV: String = Build.VERSION.RELEASE,
                        @Query("device_operator") deviceOperator: Int = DeviceInfoManager.getInstance().PHONE_OPERATOR.value,
                        @Query("device_width") deviceWidth: Int = DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL,
                        @Query("device_height") deviceHeight: Int = DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL,
                        @Query("user_agent") userAgent: String = System.getProperty("http.agent") ?: "Unknown",
                        @Query("last_key") lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>>

    /**
     * Mirrors getV3PostsAfter on the top_index path, paging with first_key instead of last_key;
     * firstKey must likewise be passed by name.
     */
    @GET("v3/posts/top_index")
    fun getV3PostsBefore(@Query("uuid") uuid: String = DeviceInfoManager.getInstance().UUID,
                         @Query("install_id") installID: String = DeviceInfoManager.getInstance().INSTALLATION_ID,
                         @Query("device_type") deviceType: Int = DeviceInfoManager.getInstance().UUID_TYPE.value,
                         @Query("device_brand") deviceBrand: String = Build.BRAND,
                         @Query("device_model") deviceModel: String = Build.MODEL,
                         @Query("device_osv") deviceOSV: String = Build.VERSION.RELEASE,
                         @Query("device_operator") deviceOperator: Int = DeviceInfoManager.getInstance().PHONE_OPERATOR.value,
                         @Query("device_width") deviceWidth: Int = DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL,
                         @Query("device_height") deviceHeight: Int = DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL,
                         @Query("user_agent") userAgent: String = System.getProperty("http.agent") ?: "Unknown",
                         @Query("first_key") firstKey: Long): Observable<BaseV3Response<V3PostsResponseModel>>

    /**
     * id follows the defaulted uuid, so callers name it to keep the default uuid, e.g. praises(1,
     * "post", id = 9).
     */
    @FormUrlEncoded
    @POST("v3/praises")
    fun praises(@Field("genre") genre: Int,
                @Field("praise_type") praiseType: String,
                @Field("uuid") uuid: String = DeviceInfoManager.getInstance().UUID,
                @Field("id") id: Int
    ): Observable<String>

    /**
     * The parameter named praiseType is sent as the "datatype" field. reads, shares and storages
     * share this field layout and differ only in path.
     */
    @FormUrlEncoded
    @POST("v3/reads")
    fun reads(@Field("datatype") praiseType: String,
              @Field("id") id: Int,
              @Field("uuid") uuid: String = DeviceInfoManager.getInstance().UUID
    ): Observable<String>

    @FormUrlEncoded
    @POST("v3/shares")
    fun shares(@Field("datatype") praiseType: String,
               @Field("id") id: Int,
               @Field("uuid") uuid: String = DeviceInfoManager.getInstance().UUID
    ): Observable<String>

    @FormUrlEncoded
    @POST("v3/storages")
    fun storages(@Field("datatype") praiseType: String,
                 @Field("id") id: Int,
                 @Field("uuid") uuid: String = DeviceInfoManager.getInstance().UUID
    ): Observable<String>

    /**
     * Sends the same device fields as the feed endpoints, but form-encoded in a POST body instead
     * of as query parameters.
     */
    @FormUrlEncoded
    @POST("v3/users/system_message_count")
    fun getSystemMessageCount(@Field("uuid") uuid: String = DeviceInfoManager.getInstance().UUID,
                              @Field("install_id") installID: String = DeviceInfoManager.getInstance().INSTALLATION_ID,
                              @Field("device_type") deviceType: Int = DeviceInfoManager.getInstance().UUID_TYPE.value,
                              @Field("device_brand") deviceBrand: String = Build.BRAND,
                              @Field("device_model") deviceModel: String = Build.MODEL,
                              @Field("device_osv") deviceOSV: String = Build.VERSION.RELEASE,
                              @Field("device_operator") deviceOperator: Int = DeviceInfoManager.getInstance().PHONE_OPERATOR.value,
                              @Field("device_width") deviceWidth: Int = DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL,
                              @Field("device_height") deviceHeight: Int = DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL,
                              @Field("user_agent") userAgent: String = System.getProperty("http.agent") ?: "Unknown"
    ): Observable<BaseV3Response<UnReadMsgCountResponseModel>>

    @FormUrlEncoded
    @POST("v3/follows")
    fun subscribes(@Field("id") id: Int,
                   @Field("follow_type") type: String,
                   @Field("follow_status") subscribe: Boolean
    ): Observable<BaseV3Response<Any>>

    /**
     * Each nullable field is omitted when null, so a text-only post sends just content, and a
     * video post adds video[video_url] and video[duration].
     */
    @FormUrlEncoded
    @POST("v3/posts")
    fun releasePost(@Field("content") content: String?,
                    @Field("photos[img_url]") photos: String?,
                    @Field("video[video_url]") videos: String?,
                    @Field("video[duration]") videoDuration: String?
    ): Observable<BaseV3Response<V3PostsResponseModel>>

    /**
     *  分页获取反馈中的全部反馈内容
     */
    @GET("v3/feedback_contents")
    fun findFeedbackList(@Query("uuid") uuid: String = DeviceInfoManager.getInstance().UUID,
                         @Query("install_id") installID: String = DeviceInfoManager.getInstance().INSTALLATION_ID,
                         @Query("device_type") deviceType: Int = DeviceInfoManager.getInstance().UUID_TYPE.value,
                         @Query("device_brand") deviceBrand: String = Build.BRAND,
                         @Query("device_model") deviceModel: String = Build.MODEL,
                         @Query("device_osv") deviceOSV: String = Build.VERSION.RELEASE,
                         @Query("device_operator") deviceOperator: Int = DeviceInfoManager.getInstance().PHONE_OPERATOR.value,
                         @Query("device_width") deviceWidth: Int = DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL,
                         @Query("device_height") deviceHeight: Int = DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL,
                         @Query("user_agent") userAgent: String = System.getProperty("http.agent") ?: "Unknown",
                         @Query("status") status: String, //处理状态
                         @Query("last_key") lastKey: Long
    ): Observable<BaseV3Response<V3FeedBackResponseModel>>

    @FormUrlEncoded
    @POST("v3/feedback_contents")
    fun sendFeedback(@Field("uuid") uuid: String = DeviceInfoManager.getInstance().UUID,
                     @Field("install_id") installID: String = DeviceInfoManager.getInstance().INSTALLATION_ID,
                     @Field("device_type") deviceType: Int = DeviceInfoManager.getInstance().UUID_TYPE.value,
                     @Field("device_brand") deviceBrand: String = Build.BRAND,
                     @Field("device_model") deviceModel: String = Build.MODEL,
                     @Field("device_osv") deviceOSV: String = Build.VERSION.RELEASE,
                     @Field("device_operator") deviceOperator: Int = DeviceInfoManager.getInstance().PHONE_OPERATOR.value,
                     @Field("device_width") deviceWidth: Int = DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL,
                     @Field("device_height") deviceHeight: Int = DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL,
                     @Field("user_agent") userAgent: String = System.getProperty("http.agent") ?: "Unknown",
                     @Field("feedback_content[content]") content: String,
                     @Field("feedback_content[app_info]") appInfo: String = "unknown",
                     @Field("feedback_content[app_version]") appVersion: String
    ): Observable<BaseV3Response<V3FeedBackSendResponseModel>>

    /**
     * Posts the multipart body from sendImageFeedBack to the same path as the form-encoded
     * overload above.
     */
    @POST("v3/feedback_contents")
    fun sendFeedback(@Body body: okhttp3.RequestBody): Observable<BaseV3Response<V3FeedBackSendResponseModel>>

    //获取投票结果
    @POST("v3/votes/result")
    @FormUrlEncoded
    fun submitVote(@Field("id") postId: Int,
                   @Field("option_ids") optionsIds: String): Observable<BaseV3Response<VoteResultResponseModel>>

    /**
     * Returns the response body as raw text through the scalars converter; nothing parses it here.
     */
    @GET("v2/activity?platform=android")
    fun getStoreHtml(): Observable<String>

    // 获取七牛上传凭证
    @FormUrlEncoded
    @POST("v3/posts/get_qiniu_token")
    fun getQiniuToken(@Field("extension_names") extensionNames: String): Observable<BaseV3Response<List<QiniuToken>>>

    @POST("v3/mob_options")
    fun createMobOption(@Body body: okhttp3.RequestBody): Observable<BaseV3Response<MobOption>>

    /**
     * last_key defaults to 1 here, while the other pagers in this interface default to 0.
     */
    @GET("v3/mob_options")
    fun getMobOptions(@Query("id") postId: Int, @Query("last_key") lastKey: Int = 1): Observable<BaseV3Response<MobOptionsResponseModel>>

    @GET("v3/mobs/{id}")
    fun getMob(@Path("id") id: Int): Observable<BaseV3Response<MobResponseModel>>

    /**
     * The options field carries a JSON string that the caller must serialize beforehand; it is
     * sent as one form value.
     */
    @FormUrlEncoded
    @POST("v3/mob_options/record_create")
    fun praiseMobOption(@Field("id") optionId: Int, @Field("options") praiseMobOptionRequestModelJson: String): Observable<BaseV3Response<Any>>

    /**
     * The response payload is typed Any, so callers can rely only on the BaseV3Response envelope.
     */
    @DELETE("v3/posts/{id}")
    fun deletePost(@Path("id") postId: Int): Observable<BaseV3Response<Any>>

    /**
     * The request body for postDevice. Its snake_case property names match the device field names
     * used by the query and form endpoints. The Build and http.agent defaults are read when each
     * instance is constructed, with "Unknown" when the property is absent.
     */
    class DeviceEntity(
            val uuid: String,
            val device_type: Int,
            val device_brand: String = Build.BRAND,
            val device_model: String = Build.MODEL,
            val device_osv: String = Build.VERSION.RELEASE,
            val device_operator: Int,
            val device_width: Int,
            val device_height: Int,
            val user_agent: String = System.getProperty("http.agent") ?: "Unknown"
    )

}
