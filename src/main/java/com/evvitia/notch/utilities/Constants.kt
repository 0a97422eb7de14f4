/*
 * Collects the app's numeric and string codes as enums inside one object, each member carrying the
 * raw value it stands for. Companion `support` functions test whether a raw value equals one of an
 * enum's members. Lookup functions turn a raw value back into a member or a type number, with a
 * fallback when nothing matches. TagIndexType also checks tag strings against PostIndexType
 * values, so changing a PostIndexType number changes which posts each tag accepts.
 */
package com.evvitia.notch.utilities

object Constants {
    const val REQUEST_CODE_GALLERY = 666

    /**
     * Values start at 0 here, while the exploration enums below start at 1 for the same three
     * kinds, so raw codes cannot be swapped between them.
     */
    enum class TopicType(val type: Int) {
        TOPIC_TYPE_WALLPAPER(0),
        TOPIC_TYPE_AVATAR(1),
        TOPIC_TYPE_GIF(2);

        companion object {
            /**
             * Checks each member by hand, so a new member must also be added here; for example 2
             * returns true and 3 returns false.
             */
            fun support(type: Int): Boolean {
                return TOPIC_TYPE_WALLPAPER.type == type ||
                        TOPIC_TYPE_AVATAR.type == type ||
                        TOPIC_TYPE_GIF.type == type
            }
        }
    }

    enum class ExplorationIndexType(val type: Int) {
        INDEX_TYPE_WALLPAPER(1),
        INDEX_TYPE_AVATAR(2),
        INDEX_TYPE_GIF(3)
    }

    enum class ExplorationShowType(val type: Int) {
        SHOW_TYPE_WALLPAPER(1),
        SHOW_TYPE_AVATAR(2),
        SHOW_TYPE_GIF(3)
    }

    enum class DeviceType(val type: String) {
        DEVICE_TYPE_GENERIC("generic"),
        DEVICE_TYPE_ANDROID("android");

        companion object {
            /**
             * Uses the non-short-circuit `or`, so both comparisons always run; only the exact,
             * case-sensitive strings match.
             */
            fun support(type: String) = (DEVICE_TYPE_GENERIC.type == type) or (DEVICE_TYPE_ANDROID.type == type)
        }
    }

    enum class UUIDType(val value: Int) {
        UUID_TYPE_UNKNOWN(-1),
        UUID_TYPE_IMEI(3),
        UUID_TYPE_SERIAL_NUMBER(4),
        UUID_TYPE_ANDROID_ID(5),
        UUID_TYPE_FILE(6);

        companion object {
            /**
             * Scans the members in declaration order and falls back to UUID_TYPE_UNKNOWN; for
             * example 6 gives UUID_TYPE_FILE, and 7 or -1 both give UUID_TYPE_UNKNOWN.
             */
            fun getUUIDTypeByValue(value: Int): UUIDType {
                for (type in UUIDType.values()) {
                    if (type.value == value) {
                        return type
                    }
                }

                return UUID_TYPE_UNKNOWN
            }
        }
    }

    /**
     * Values are not contiguous, so 2 and 3 are not supported.
     */
    enum class PushTargetType(val value: Int) {
        TARGET_TYPE_WALLPAPER(1),
        TARGET_TYPE_WEB_VIEW(4),
        TARGET_TYPE_POST(5),
        TARGET_TYPE_AVATAR(6),
        TARGET_TYPE_GIF(7);

        companion object {
            /**
             * Accepts only 1, 4, 5, 6 and 7.
             */
            fun support(type: Int) = (TARGET_TYPE_WALLPAPER.value == type) or
                    (TARGET_TYPE_WEB_VIEW.value == type) or
                    (TARGET_TYPE_POST.value == type) or
                    (TARGET_TYPE_AVATAR.value == type) or
                    (TARGET_TYPE_GIF.value == type)
        }
    }

    enum class ActivityUrlType(val value: String) {
        URL_TYPE_POST("posts"),
        URL_TYPE_VOTE("vote"),
        URL_TYPE_MOB("mob")
    }

    enum class PostIndexType(val value: Int) {
        POST_INDEX_TYPE_ARTICLE(1),
        POST_INDEX_TYPE_UNFIXED_SIZE(2),
        POST_INDEX_TYPE_VOTE(3),
        POST_INDEX_TYPE_MOB(4),
        POST_INDEX_TYPE_PHOTO(5),
        POST_INDEX_TYPE_VIDEO(6),
        POST_INDEX_TYPE_WALLPAPER(7),
        POST_INDEX_TYPE_SHORT_ARTICLE(8);

        companion object {
            /**
             * Accepts exactly the range 1 to 8, with one check per member.
             */
            fun support(type: Int) : Boolean {
                return (POST_INDEX_TYPE_ARTICLE.value == type) or
                        (POST_INDEX_TYPE_UNFIXED_SIZE.value == type) or
                        (POST_INDEX_TYPE_VOTE.value == type) or
                        (POST_INDEX_TYPE_MOB.value == type) or
                        (POST_INDEX_TYPE_PHOTO.value == type) or
                        (POST_INDEX_TYPE_VIDEO.value == type) or
                        (POST_INDEX_TYPE_WALLPAPER.value == type) or
                        (POST_INDEX_TYPE_SHORT_ARTICLE.value == type)
            }
        }
    }

    enum class PostShowType(val value: Int) {
        POST_SHOW_TYPE_ARTICLE(1),
        POST_SHOW_TYPE_VOTE(3),
        POST_SHOW_TYPE_MOB(4),
        POST_SHOW_TYPE_PHOTO(5),
        POST_SHOW_TYPE_VIDEO(6),
        POST_INDEX_TYPE_WALLPAPER(7),
        POST_SHOW_TYPE_SHORT_ARTICLE(8)
    }

    /**
     * `value` is the tag string and `type` a separate number, which does not equal the
     * PostIndexType value of the same kind; video is type 2 here but post index 6.
     */
    enum class TagIndexType(val value: String, val type: Int) {
        TAG_INDEX_TYPE_ARTICLE("article", 1),
        TAG_INDEX_TYPE_VIDEO("video", 2),
        TAG_INDEX_TYPE_LAB("lab", 3),
        TAG_INDEX_TYPE_PHOTO("photo", 4),
        TAG_INDEX_TYPE_LONG_PHOTO("long_photo", 5);

        companion object {
            /**
             * Null or any unknown string maps to 0, which no member uses; for example "lab" gives
             * 3.
             */
            fun getTypeByValue(value: String?) : Int {
                return when(value) {
                    TAG_INDEX_TYPE_ARTICLE.value -> TAG_INDEX_TYPE_ARTICLE.type
                    TAG_INDEX_TYPE_VIDEO.value -> TAG_INDEX_TYPE_VIDEO.type
                    TAG_INDEX_TYPE_LAB.value -> TAG_INDEX_TYPE_LAB.type
                    TAG_INDEX_TYPE_PHOTO.value -> TAG_INDEX_TYPE_PHOTO.type
                    TAG_INDEX_TYPE_LONG_PHOTO.value -> TAG_INDEX_TYPE_LONG_PHOTO.type
                    else -> 0
                }
            }

            fun support(value: String) = (value == TAG_INDEX_TYPE_ARTICLE.value) or
                    (value == TAG_INDEX_TYPE_VIDEO.value) or
                    (value == TAG_INDEX_TYPE_LAB.value) or
                    (value == TAG_INDEX_TYPE_PHOTO.value) or
                    (value == TAG_INDEX_TYPE_LONG_PHOTO.value)

            /**
             * Article tags accept post indexes 1 and 2, lab tags accept 3 and 4, and video, photo
             * and long_photo accept only 6, 5 and 7. Any other tag string returns false, so posts
             * with index 8 match no tag.
             */
            fun supportPostIndexType(postIndexType: Int, value: String) : Boolean {
                return when(value) {
                    TAG_INDEX_TYPE_ARTICLE.value -> (postIndexType == PostIndexType.POST_INDEX_TYPE_ARTICLE.value) or
                            (postIndexType == PostIndexType.POST_INDEX_TYPE_UNFIXED_SIZE.value)
                    TAG_INDEX_TYPE_VIDEO.value -> postIndexType == PostIndexType.POST_INDEX_TYPE_VIDEO.value
                    TAG_INDEX_TYPE_LAB.value -> (postIndexType == PostIndexType.POST_INDEX_TYPE_VOTE.value) or
                            (postIndexType == PostIndexType.POST_INDEX_TYPE_MOB.value)
                    TAG_INDEX_TYPE_PHOTO.value -> postIndexType == PostIndexType.POST_INDEX_TYPE_PHOTO.value
                    TAG_INDEX_TYPE_LONG_PHOTO.value -> postIndexType == PostIndexType.POST_INDEX_TYPE_WALLPAPER.value
                    else -> false
                }
            }
        }
    }

    enum class SubscribeType(val value: String) {
        AUTHOR("author"),
        TAG("tag")
    }
}
