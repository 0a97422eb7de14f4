package com.evvitia.notch.database

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvitia.notch.model.Banner
import com.evvitia.notch.model.StringEntity

/**
 * DAO of [StringEntity]
 */
@Dao
abstract class StringEntityDao : BaseDao<StringEntity> {

  /**
   * Returns null when no row has this key.
   */
  @Query("SELECT value FROM stringentity WHERE `key` = :key")
  abstract fun get(key: String): String?

  @Query("SELECT value FROM stringentity WHERE `key` = :key")
  abstract fun getLiveData(key: String): LiveData<String>

  @Query("DELETE FROM stringentity WHERE `key` = :key")
  abstract fun deleteByKey(key: String)

  // --------------- Key-value pairs --------------- //

  /**
   * Get String of store json, or null when not found.
   */
  val storeJson: String? get() = get(KEY_STORE_JSON)

  /**
   * Save store json to [Dao]
   */
  fun saveStoreJson(json: String) {
    insert(StringEntity(KEY_STORE_JSON, json))
  }

  /**
   * Get [LiveData] of String of store json
   */
  val storeJsonLiveData: LiveData<String> get() = getLiveData(KEY_STORE_JSON)

  /**
   * Get String from key [KEY_PUSH_JSON] and delete it.
   * @return null when not found.
   */
  val pushJson: String?
    get() {
      // Read-once: the row is deleted right after reading, so a later read returns null until
      // savePushJson is called again.
      val returnValue = get(KEY_PUSH_JSON)
      deleteByKey(KEY_PUSH_JSON)
      return returnValue
    }

  /**
   * Save push json
   */
  fun savePushJson(json: String) {
    insert(StringEntity(KEY_PUSH_JSON, json))
  }

  /**
   * Get [LiveData] of User Json object
   */
  val userJsonLiveData: LiveData<String> get() = getLiveData(KEY_USER_JSON)

  /**
   * Save user json string
   * @param json json string
   */
  fun saveUserJson(json: String) {
    insert(StringEntity(KEY_USER_JSON, json))
  }

  /**
   * Delete user json
   */
  fun deleteUserJson() {
    deleteByKey(KEY_USER_JSON)
  }

  /**
   * Save Cookie to [Dao]
   * @param cookie Cookie to save
   */
  fun saveCookie(cookie: String) {
    insert(StringEntity(KEY_COOKIE, cookie))
  }

  /**
   * Get Cookie stored in [Dao]
   * @return Cookie from [Dao], or null if not found.
   */
  fun getCookie(): String? = get(KEY_COOKIE)

  /**
   * Delete cookie
   */
  fun deleteCookie() {
    deleteByKey(KEY_COOKIE)
  }

  /**
   * Save banner to [Dao]
   * @param banners input banner list
   */
  fun saveBanner(banners: List<Banner>) {
    // Gson writes the list as a JSON array, so an empty list is stored as "[]" and reads back as
    // an empty list, not null.
    val json = Gson().toJson(banners)
    insert(StringEntity(KEY_BANNER, json))
  }

  /**
   * Get banner in liveData.
   * @return null to [List] of [Banner] when no data.
   */
  fun getBannerLiveData(): LiveData<List<Banner>?> {
    // The anonymous TypeToken subclass keeps List<Banner> at runtime. Without it, Gson would build
    // a list of generic maps. With no row, jsonString is null and Gson returns null, which matches
    // the nullable result.
    return Transformations.map(getLiveData(KEY_BANNER)) { jsonString ->
      Gson().fromJson<List<Banner>>(jsonString, object : TypeToken<List<Banner>>() {

      }.type)
    }
  }

  /**
   * Delete cached banner
   */
  fun deleteBanner() {
    deleteByKey(KEY_BANNER)
  }

  /**
   * Save recommend banner to [Dao]
   * @param banners input banner list
   */
  fun saveRecommendBanner(banners: List<Banner>) {
    val json = Gson().toJson(banners)
    insert(StringEntity(KEY_RECOMMEND_BANNER, json))
  }

  /**
   * Get recommend banner in liveData.
   * @return null to [List] of [Banner] when no data.
   */
  fun getRecommendBannerLiveData(): LiveData<List<Banner>?> {
    // Parsed the same way as the banner list, but stored under its own key, so the two lists are
    // cached separately.
    return Transformations.map(getLiveData(KEY_RECOMMEND_BANNER)) { jsonString ->
      Gson().fromJson<List<Banner>>(jsonString, object : TypeToken<List<Banner>>() {

      }.type)
    }
  }

  /**
   * Delete cached recommend banner
   */
  fun deleteRecommendBanner() {
    deleteByKey(StringEntityDao.KEY_RECOMMEND_BANNER)
  }

  /**
   * Save search history to [Dao]
   * @param historyList input history list, can be empty.
   */
  fun saveSearchHistory(historyList: List<String>) {
    // An empty history is stored as "[]", so the LiveData gives an empty list. After
    // deleteSearchHistory it gives null instead.
    val json = Gson().toJson(historyList)
    insert(StringEntity(KEY_SEARCH_HISTORY, json))
  }

  /**
   * Get search history in liveData.
   * @return null to [List] of search history strings when no data.
   */
  fun getSearchHistoryLiveData(): LiveData<List<String>?> {
    return Transformations.map(getLiveData(KEY_SEARCH_HISTORY)) { jsonString ->
      Gson().fromJson<List<String>>(jsonString, object : TypeToken<List<String>>() {

      }.type)
    }
  }

  /**
   * Delete cached search history
   */
  fun deleteSearchHistory() {
    deleteByKey(StringEntityDao.KEY_SEARCH_HISTORY)
  }

  /**
   * These strings are the stored `key` column values. Changing one leaves rows saved under the old
   * value unread.
   */
  companion object {
    /**
     * `value` column contains json of store.
     */
    const val KEY_STORE_JSON = "store_json"

    /**
     * `value` column contains push json object
     */
    const val KEY_PUSH_JSON = "push_json"

    /**
     * `value` column contains json object of User Model
     */
    const val KEY_USER_JSON = "user_json"

    /**
     * `value` column contains plain string of Cookie.
     */
    const val KEY_COOKIE = "cookie"

    /**
     * `value` column contains json of banner list.
     */
    const val KEY_BANNER = "banner"

    /**
     * `value` column contains json of recommend banner list.
     */
    const val KEY_RECOMMEND_BANNER = "recommend_banner"

    /**
     * `value` column contains the JSON array of search history strings.
     */
    const val KEY_SEARCH_HISTORY = "search_history"
  }
}
