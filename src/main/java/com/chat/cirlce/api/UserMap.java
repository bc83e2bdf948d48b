/*
 * Builds the parameter maps for the app's network requests. Each static method takes the values
 * for one request and returns a new HashMap from wire key to value, and none of them reads or
 * writes a field. Integer arguments become decimal strings, and most paged builders add a fixed
 * PageSize of "10" next to the caller's PageNumber. Some keys are added only when their value is a
 * non-empty string or a non-zero int, so the key set of a returned map depends on the input.
 * Several builders also write the finished map to the Android error log, and handVideo is the one
 * builder that returns OkHttp request bodies instead of strings.
 */
package com.chat.cirlce.api;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every member is a static factory that returns a fresh map and keeps no reference to it. The
 * caller owns each result and may add to or change it before sending.
 */
public class UserMap extends BaseMap {
    /**
     * Single-key map. A null account is stored as a null value, because HashMap accepts null
     * values. The same applies to every unguarded put in this class.
     */
    public static Map<String, String> getSMSCode(String account) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        return map;
    }

    /**
     * All three keys are always present, even when invCode is null or empty. setInvate sends
     * invCode on its own.
     */
    public static Map<String, String> login(String account, String verify, String invCode) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("verify", verify);
        map.put("invCode", invCode);
        return map;
    }

    /**
     * Partial update: each of the ten fields is put only when TextUtils.isEmpty finds it neither
     * null nor zero-length, so a caller changes one field by passing null for the rest. For
     * example, nickname "Ann" with every other argument null or "" yields {nickname=Ann}. Because
     * of this check an empty string can never be sent for any of these keys. If all ten arguments
     * are empty, the result is an empty map.
     */
    public static Map<String, String> updateUserInfo(String headportrait, String nickname, String sex, String age, String province, String city, String infoStatus, String alipayCode, String wxCode, String status) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(headportrait)) {
            map.put("headportrait", headportrait);
        }
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        if (!TextUtils.isEmpty(age)) {
            map.put("age", age);
        }
        if (!TextUtils.isEmpty(province)) {
            map.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(infoStatus)) {
            map.put("infoStatus", infoStatus);
        }
        if (!TextUtils.isEmpty(alipayCode)) {
            map.put("alipayCode", alipayCode);
        }
        if (!TextUtils.isEmpty(wxCode)) {
            map.put("wxCode", wxCode);
        }
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        return map;
    }

    /**
     * Both values are passed through exactly as given. Any joining of several questions or answers
     * into one string is left to the caller.
     */
    public static Map<String, String> setQuestionInfos(String problems, String answers) {
        Map<String, String> map = new HashMap<>();
        map.put("problems", problems);
        map.put("answers", answers);
        return map;
    }

    public static Map<String, String> setInvate(String invCode) {
        Map<String, String> map = new HashMap<>();
        map.put("invCode", invCode);
        // HashMap.toString renders the map as {invCode=...} under the tag acrrrr. The extra ""
        // forces string concatenation.
        Log.e("acrrrr", map + "");
        return map;
    }

    /**
     * Page size is fixed at 10. Page 2, for example, gives {PageNumber=2, PageSize=10}.
     */
    public static Map<String, String> getRecommentCircle(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    /**
     * Builds the same two paging keys as getRecommentCircle, so both methods return equal maps for
     * the same page number.
     */
    public static Map<String, String> getFriendCircle(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    public static Map<String, String> getDictionary(String dicType) {
        Map<String, String> map = new HashMap<>();
        map.put("dicType", dicType);
        return map;
    }

    /**
     * Returns request bodies rather than strings, so the result suits a multipart request instead
     * of form fields. A null file throws a NullPointerException at file.getName().
     */
    public static Map<String, RequestBody> handVideo(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        // The key carries a filename clause inside the part name. For a file named clip.mp4 the
        // key is myfiles"; filename="clip.mp4. When that key is wrapped in quotes as a part name,
        // the header reads name="myfiles"; filename="clip.mp4". The body is typed
        // multipart/form-data.
        map.put("myfiles\";"+" filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // Logs the map under the tag mapinfo with a trailing "==". The body's toString is logged,
        // not the file contents.
        Log.e("mapinfo", map + "==");
        return map;
    }

    /**
     * All three circle fields are put unconditionally, so a missing cover goes out as a null value
     * rather than being left out.
     */
    public static Map<String, String> createCircle(String cirName, String cirType, String cirCover) {
        Map<String, String> map = new HashMap<>();
        map.put("cirName", cirName);
        map.put("cirType", cirType);
        map.put("cirCover", cirCover);
        return map;
    }

    /**
     * Builds exactly the same one-key map as getCircleInfo.
     */
    public static Map<String, String> getCircleDetail(String cirId) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        return map;
    }

    public static Map<String, String> getCircleInfo(String cirId) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        return map;
    }

    /**
     * lasttime passes through untouched alongside the paging keys. orderType 0 is still sent as
     * "0", whereas getCircleWordTopicList leaves out a zero orderType.
     */
    public static Map<String, String> getCircleDynamic(String cirId, int orderType, String lasttime, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("orderType", Integer.toString(orderType));
        map.put("lasttime", lasttime);
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        // mapinfo is the log tag most builders here share, so filtering on it shows the outgoing
        // parameters of many requests. HashMap iteration order is unspecified, so the logged key
        // order need not match the order of the puts.
        Log.e("mapinfo", map + "");
        return map;
    }

    /**
     * Same two keys as getUsrSetting. applyFriend adds a claimState to this pair.
     */
    public static Map<String, String> getApplyInfo(String cirId, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uid", uid);
        return map;
    }

    public static Map<String, String> applyFriend(String cirId, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uid", uid);
        // claimState is always the string "2". Callers cannot choose another value through this
        // method.
        map.put("claimState", Integer.toString(2));
        return map;
    }

    /**
     * Unlike updateUserInfo, every field is put unconditionally. The caller must supply all seven
     * values, and a null argument becomes a null map value instead of being left out.
     */
    public static Map<String, String> updateCircleInfo(String cirId, String cirName, String cirCover, String cirType, String cirIntro, String province, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("cirName", cirName);
        map.put("cirCover", cirCover);
        map.put("cirType", cirType);
        map.put("cirIntro", cirIntro);
        map.put("province", province);
        map.put("city", city);
        return map;
    }

    /**
     * Ten settings, each put as given with no empty check. The finished map is logged under the
     * tag auturity.
     */
    public static Map<String, String> updateCircleAuthorith(String cirId, String cirData, String cirNotice, String cirDynamic, String cirMember, String joinMethod, String auditConditions, String cost, String remarks, String voiceRoom) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("cirData", cirData);
        map.put("cirNotice", cirNotice);
        map.put("cirDynamic", cirDynamic);
        map.put("cirMember", cirMember);
        map.put("joinMethod", joinMethod);
        map.put("auditConditions", auditConditions);
        map.put("cost", cost);
        map.put("remarks", remarks);
        map.put("voiceRoom", voiceRoom);
        Log.e("auturity", map + "");
        return map;
    }

    /**
     * The title goes under the key tilte. publishReward, updateReward and updateTopic use the same
     * spelling.
     */
    public static Map<String, String> publishTopic(String cirId, String tilte, String content, String picture, String topType) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("tilte", tilte);
        map.put("content", content);
        map.put("picture", picture);
        map.put("topType", topType);
        return map;
    }

    /**
     * Differs from updateReward only in keying the record by cirId instead of rtId. The other
     * seven keys are identical.
     */
    public static Map<String, String> publishReward(String cirId, String tilte, String content, String picture, String rewType, String rewMoney, String rewProvince, String rewCity) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("tilte", tilte);
        map.put("content", content);
        map.put("picture", picture);
        map.put("rewType", rewType);
        map.put("rewMoney", rewMoney);
        map.put("rewProvince", rewProvince);
        map.put("rewCity", rewCity);
        return map;
    }

    public static Map<String, String> getTopicDetail(String rtId) {
        Map<String, String> map = new HashMap<>();
        map.put("rtId", rtId);
        return map;
    }

    /**
     * rtType is converted with Integer.toString, so a value of 2 is sent as "2". No range check is
     * made.
     */
    public static Map<String, String> setFocusTopic(String rtId, int rtType) {
        Map<String, String> map = new HashMap<>();
        map.put("rtId", rtId);
        map.put("rtType", Integer.toString(rtType));
        return map;
    }

    /**
     * The paging values arrive as strings and are passed on unconverted, so here the caller
     * decides PageSize. getSearchTopic and getSearchReward build the same three-key map.
     */
    public static Map<String, String> getSearchCircle(String content, String pageNumber, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("PageNumber", pageNumber);
        map.put("PageSize", pageSize);
        return map;
    }

    public static Map<String, String> getSearchTopic(String content, String pageNumber, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("PageNumber", pageNumber);
        map.put("PageSize", pageSize);
        return map;
    }

    public static Map<String, String> getSearchReward(String content, String pageNumber, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("PageNumber", pageNumber);
        map.put("PageSize", pageSize);
        return map;
    }

    /**
     * Overload of getDynamic(String, int). Java picks this one when all four arguments are
     * strings. It sends content and lasttime with caller-supplied paging, while the other overload
     * is keyed by cirId with the size fixed at 10.
     */
    public static Map<String, String> getDynamic(String content, String lasttime, String pageNumber, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("lasttime", lasttime);
        map.put("PageNumber", pageNumber);
        map.put("PageSize", pageSize);
        return map;
    }

    public static Map<String, String> getCircleSearch(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        return map;
    }

    /**
     * positions is sent as a single string. Any list of positions must already be joined by the
     * caller.
     */
    public static Map<String, String> getBanner(String positions) {
        Map<String, String> map = new HashMap<>();
        map.put("positions", positions);
        return map;
    }

    /**
     * aboutMe is included for any non-zero value, so 1 and 2 both go out while 0 leaves the key
     * out. getRewardTopic, by contrast, includes it only when it equals 1.
     */
    public static Map<String, String> getTopicDynamic(String rtId, String lasttime, int orderType, int aboutMe, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("rtId", rtId);
        map.put("lasttime", lasttime);
        map.put("orderType", Integer.toString(orderType));
        if (aboutMe != 0) {
            map.put("aboutMe", Integer.toString(aboutMe));
        }
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        Log.e("mapinfo", map + "");
        return map;
    }

    public static Map<String, String> getDynamicDetail(String dyId) {
        Map<String, String> map = new HashMap<>();
        map.put("dyId", dyId);
        return map;
    }

    /**
     * Top-level comment page. sourceType and grade are sent as given, so grade 0 becomes "0".
     * getSecondComment adds superior to the same keys.
     */
    public static Map<String, String> getComment(String sourceId, int sourceType, int grade, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("sourceType", Integer.toString(sourceType));
        map.put("grade", Integer.toString(grade));
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    /**
     * Same keys as getComment plus superior, which is passed through even when null.
     */
    public static Map<String, String> getSecondComment(String sourceId, int sourceType, String superior, int grade, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("sourceType", Integer.toString(sourceType));
        map.put("superior", superior);
        map.put("grade", Integer.toString(grade));
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        Log.e("mapinfo", map + "");
        return map;
    }

    /**
     * cirId is optional: it is added only when non-null and non-empty. The other five keys are
     * always present.
     */
    public static Map<String, String> handComment(String sourceId, int sourceType, String sourceUid, int grade, String content, String cirId) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("sourceType", Integer.toString(sourceType));
        map.put("sourceUid", sourceUid);
        map.put("grade", Integer.toString(grade));
        map.put("content", content);
        if (!TextUtils.isEmpty(cirId)) {
            map.put("cirId", cirId);
        }
        return map;
    }

    /**
     * replyuid and cirId are the two optional keys, and each is dropped when null or empty. For
     * example, replyuid "" with cirId "7" gives seven entries out of the eight possible keys.
     */
    public static Map<String, String> handSecondComment(String content, String replyuid, String sourceId, int sourceType, String sourceUid, String superior, int grade, String cirId) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        if (!TextUtils.isEmpty(replyuid)) {
            map.put("replyuid", replyuid);
        }
        map.put("sourceId", sourceId);
        map.put("sourceType", Integer.toString(sourceType));
        map.put("sourceUid", sourceUid);
        map.put("superior", superior);
        map.put("grade", Integer.toString(grade));
        if (!TextUtils.isEmpty(cirId)) {
            map.put("cirId", cirId);
        }
        return map;
    }

    /**
     * crType is converted as given, so 0 becomes "0". It is not treated as absent here.
     */
    public static Map<String, String> getCirType(int crType) {
        Map<String, String> map = new HashMap<>();
        map.put("crType", Integer.toString(crType));
        return map;
    }

    /**
     * An empty or null cirType leaves out the filter key and keeps only the paging. For example,
     * (null, 1) gives {PageNumber=1, PageSize=10}.
     */
    public static Map<String, String> getSelectCircle(String cirType, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(cirType)) {
            map.put("cirType", cirType);
        }
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        Log.e("mapinfo", map + "");
        return map;
    }

    public static Map<String, String> circleFollow(String cirId) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        return map;
    }

    /**
     * The two int arguments are sent as their decimal strings with no range check. The returned
     * map always has four entries.
     */
    public static Map<String, String> userstepOrFollow(String sourceId, int sourceType, String sourceUid, int cliSort) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("sourceType", Integer.toString(sourceType));
        map.put("sourceUid", sourceUid);
        map.put("cliSort", Integer.toString(cliSort));
        return map;
    }

    public static Map<String, String> getVoiceRoomInfo(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        return map;
    }

    /**
     * A null or empty content yields an empty map, so the request carries no search term at all.
     */
    public static Map<String, String> getFriend(String content) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        return map;
    }

    /**
     * rtUid is always put. Paging is fixed at 10 per page.
     */
    public static Map<String, String> getCommonFriend(String rtUid, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("rtUid", rtUid);
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    /**
     * cirId, rtId, content and picture are always put, even when null. Only uids is skipped when
     * it is empty.
     */
    public static Map<String, String> publishDynamic(String cirId, String rtId, String content, String picture, int dyType, String uids) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("rtId", rtId);
        map.put("content", content);
        map.put("picture", picture);
        map.put("dyType", Integer.toString(dyType));
        if (!TextUtils.isEmpty(uids)) {
            map.put("uids", uids);
        }
        Log.e("mapinfo", map + "");
        return map;
    }

    /**
     * type 0 returns an empty map. Any other value, negatives included, is sent as its decimal
     * string.
     */
    public static Map<String, String> getUserCircle(int type) {
        Map<String, String> map = new HashMap<>();
        if (type != 0) {
            map.put("type", Integer.toString(type));
        }
        return map;
    }

    public static Map<String, String> getHistoryNum(String cirId) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        return map;
    }

    /**
     * PageSize is put before PageNumber, but a HashMap keeps no insertion order, so the order of
     * puts has no effect on the result.
     */
    public static Map<String, String> getTopic(String cirId, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("PageSize", Integer.toString(10));
        map.put("PageNumber", Integer.toString(pageNumber));
        return map;
    }

    public static Map<String, String> getDynamic(String cirId, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("PageSize", Integer.toString(10));
        map.put("PageNumber", Integer.toString(pageNumber));
        Log.e("mapinfo", map + "");
        return map;
    }

    /**
     * Same paging as getDynamic(String, int), but keyed by rec instead of cirId.
     */
    public static Map<String, String> getDynamic2(String rec, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("rec", rec);
        map.put("PageSize", Integer.toString(10));
        map.put("PageNumber", Integer.toString(pageNumber));
        return map;
    }

    public static Map<String, String> getReward(String cirId, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("PageSize", Integer.toString(10));
        map.put("PageNumber", Integer.toString(pageNumber));
        return map;
    }

    /**
     * aboutMe is sent only when it is exactly 1; 0, 2 or any other value leaves the key out. For
     * example, (c, 0, 2, 1) yields {cirId=c, orderType=0, PageNumber=1, PageSize=10}.
     */
    public static Map<String, String> getRewardTopic(String cirId, int orderType, int aboutMe, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("orderType", Integer.toString(orderType));
        if (aboutMe == 1) {
            map.put("aboutMe", Integer.toString(aboutMe));
        }
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        Log.e("mapinfo", map + "====");
        return map;
    }

    public static Map<String, String> getHistoryComment(String cirId, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("PageSize", Integer.toString(10));
        map.put("PageNumber", Integer.toString(pageNumber));
        Log.e("mapinfo", map + "");
        return map;
    }

    /**
     * type picks the single key that carries content. 1 puts welcome, 2 puts notice, and every
     * other value, including 0 and negatives, falls through to notify. For example,
     * handPublish("9", "hello", 3) gives {cirId=9, notify=hello}.
     */
    public static Map<String, String> handPublish(String cirId, String content, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        if (type == 1) {
            map.put("welcome", content);
        } else if (type == 2) {
            map.put("notice", content);
        } else {
            map.put("notify", content);
        }
        return map;
    }

    /**
     * The four int settings are sent as decimal strings without validation. uids is passed as one
     * string, so any format for several ids is up to the caller.
     */
    public static Map<String, String> setMessageNotify(String cirId, String uids, int shock, int voice, int reward, int claim) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uids", uids);
        map.put("shock", Integer.toString(shock));
        map.put("voice", Integer.toString(voice));
        map.put("reward", Integer.toString(reward));
        map.put("claim", Integer.toString(claim));
        return map;
    }

    /**
     * A zero type leaves its key out, while cirId and uids are always present.
     */
    public static Map<String, String> outCircle(String cirId, String uids, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uids", uids);
        if (type != 0) {
            map.put("type", Integer.toString(type));
        }
        return map;
    }

    public static Map<String, String> getMember(String cirId, int orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("orderType", Integer.toString(orderType));
        return map;
    }

    /**
     * Sends seven permission flags for the users in uids in a single map. Every flag is always
     * put, so this builder cannot send only some of them.
     */
    public static Map<String, String> setMemberSetting(String cirId, String uids, int inviteUser, int claimUser, int getReward, int offerReward, int commentTopic, int releaseTopic, int useHuu) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uids", uids);
        map.put("inviteUser", Integer.toString(inviteUser));
        map.put("claimUser", Integer.toString(claimUser));
        map.put("getReward", Integer.toString(getReward));
        map.put("offerReward", Integer.toString(offerReward));
        map.put("commentTopic", Integer.toString(commentTopic));
        map.put("releaseTopic", Integer.toString(releaseTopic));
        map.put("useHuu", Integer.toString(useHuu));
        Log.e("mapinfo", map + "");
        return map;
    }

    public static Map<String, String> deleteCircleUser(String cirId, String uids) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uids", uids);
        return map;
    }

    /**
     * Unlike outCircle, type is always sent here, so 0 becomes "0".
     */
    public static Map<String, String> updateCircleUser(String cirId, String uids, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uids", uids);
        map.put("type", Integer.toString(type));
        return map;
    }

    public static Map<String, String> getRewardDetail(String rtId) {
        Map<String, String> map = new HashMap<>();
        map.put("rtId", rtId);
        return map;
    }

    /**
     * Same seven payload keys as publishReward, keyed by rtId to identify the existing reward.
     */
    public static Map<String, String> updateReward(String rtId, String tilte, String content, String picture, String rewType, String rewMoney, String rewProvince, String rewCity) {
        Map<String, String> map = new HashMap<>();
        map.put("rtId", rtId);
        map.put("tilte", tilte);
        map.put("content", content);
        map.put("picture", picture);
        map.put("rewType", rewType);
        map.put("rewMoney", rewMoney);
        map.put("rewProvince", rewProvince);
        map.put("rewCity", rewCity);
        return map;
    }

    /**
     * caType is converted to a string, and caCost and reason are always sent. materials and
     * inviteUid are dropped when empty. The result is logged under mapinfo.
     */
    public static Map<String, String> applyJoin(String cirId, int caType, String caCost, String reason, String materials, String inviteUid) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("caType", Integer.toString(caType));
        map.put("caCost", caCost);
        map.put("reason", reason);
        if (!TextUtils.isEmpty(materials)) {
            map.put("materials", materials);
        }
        if (!TextUtils.isEmpty(inviteUid)) {
            map.put("inviteUid", inviteUid);
        }
        Log.e("mapinfo", map + "");
        return map;
    }

    public static Map<String, String> getUsrSetting(String cirId, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uid", uid);
        return map;
    }

    /**
     * privacy is converted as given and applies to every id in the uids string.
     */
    public static Map<String, String> setPrivacy(String cirId, String uids, int privacy) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uids", uids);
        map.put("privacy", Integer.toString(privacy));
        Log.e("mapinfo", map + "");
        return map;
    }

    public static Map<String, String> getAgreement(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", Integer.toString(type));
        return map;
    }

    public static Map<String, String> getUserInfo(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        return map;
    }

    /**
     * Only uid and PageNumber are sent; no PageSize key is added here, unlike most paged builders
     * in this class.
     */
    public static Map<String, String> getPublish(String uid, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("PageNumber", Integer.toString(pageNumber));
        Log.e("mapinfo", map + "");
        return map;
    }

    public static Map<String, String> joinRoomInCirOrTop(String source, String sourceId) {
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        map.put("sourceId", sourceId);
        return map;
    }

    public static Map<String, String> existRoom(String cirId) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        return map;
    }

    /**
     * All five values, secret and password included, are put unconditionally. This builder does
     * not log its map.
     */
    public static Map<String, String> creatVoiceRoom(String typeName, String roomName, String roomIntroduce, String secret, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("typeName", typeName);
        map.put("roomName", roomName);
        map.put("roomIntroduce", roomIntroduce);
        map.put("secret", secret);
        map.put("password", password);
        return map;
    }

    /**
     * Uses lowercase page and pageSize keys instead of the PageNumber and PageSize pair used
     * elsewhere. squareSearchVoiceRoom builds the same four keys with flag fixed to "1".
     */
    public static Map<String, String> getVoiceRoomList(String page, String pageSize, String flag, String key) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("flag",  flag);
        map.put("key",  key);
        return map;
    }

    /**
     * password is always put, so a room without one receives a null or empty value, whichever the
     * caller passes.
     */
    public static Map<String, String> joinVoiceRoomInList(String roomId, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("password", password);
        return map;
    }

    public static Map<String, String> talkerList(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        return map;
    }

    public static Map<String, String> setRenshi(String knowUid) {
        Map<String, String> map = new HashMap<>();
        map.put("knowUid", knowUid);
        return map;
    }

    public static Map<String, String> setUserFoucus(String ufUid) {
        Map<String, String> map = new HashMap<>();
        map.put("ufUid", ufUid);
        return map;
    }

    public static Map<String, String> getUserLabels(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        return map;
    }

    /**
     * Each delete builder here carries only the identifier key of its target: rtId for topics and
     * rewards, dyId for dynamics, comId for comments.
     */
    public static Map<String, String> deleteTopic(String rtId) {
        Map<String, String> map = new HashMap<>();
        map.put("rtId", rtId);
        return map;
    }

    public static Map<String, String> deleteDynamic(String dyId) {
        Map<String, String> map = new HashMap<>();
        map.put("dyId", dyId);
        return map;
    }

    public static Map<String, String> deleteComment(String comId) {
        Map<String, String> map = new HashMap<>();
        map.put("comId", comId);
        return map;
    }

    public static Map<String, String> deleteReward(String rtId) {
        Map<String, String> map = new HashMap<>();
        map.put("rtId", rtId);
        return map;
    }

    /**
     * Both ints are always sent, so 0 values appear as "0" rather than being left out.
     */
    public static Map<String, String> getAllTopic(int type, int orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("type", Integer.toString(type));
        map.put("orderType", Integer.toString(orderType));
        return map;
    }

    /**
     * Carries lasttime and PageNumber only; no PageSize key is set.
     */
    public static Map<String, String> getNewData(String lasttime, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("lasttime", lasttime);
        map.put("PageNumber", Integer.toString(pageNumber));
        return map;
    }

    public static Map<String, String> getFoucusTopic(int rtType, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("rtType", Integer.toString(rtType));
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    public static Map<String, String> getFoucusCircle(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("PageSize", Integer.toString(10));
        map.put("PageNumber", Integer.toString(pageNumber));
        return map;
    }

    /**
     * picture is optional and dropped when empty, while content is always put.
     */
    public static Map<String, String> receiveReward(String cirId, String rtId, String rtUid, String picture, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("rtId", rtId);
        map.put("rtUid", rtUid);
        if (!TextUtils.isEmpty(picture)) {
            map.put("picture", picture);
        }
        map.put("content", content);
        return map;
    }

    public static Map<String, String> getReceiveRecord(String rtId, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("rtId", rtId);
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    public static Map<String, String> startContact(String rlId) {
        Map<String, String> map = new HashMap<>();
        map.put("rlId", rlId);
        Log.e("mapinfo", map + "===");
        return map;
    }

    /**
     * dlType is always put, even when null. dlSort is optional.
     */
    public static Map<String, String> getPointRecord(String dlType, String dlSort, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("dlType", dlType);
        if (!TextUtils.isEmpty(dlSort)) {
            map.put("dlSort", dlSort);
        }
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        Log.e("mapinfo", map + "");
        return map;
    }

    /**
     * number is converted as given, so zero and negative values go out unchanged.
     */
    public static Map<String, String> exChange(int number) {
        Map<String, String> map = new HashMap<>();
        map.put("number", Integer.toString(number));
        return map;
    }

    public static Map<String, String> getNoticeList(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    /**
     * Builds exactly the same map as getReardInfo; only the caller's choice of request differs.
     */
    public static Map<String, String> getJoinInfo(String notId) {
        Map<String, String> map = new HashMap<>();
        map.put("notId", notId);
        return map;
    }

    public static Map<String, String> getReardInfo(String notId) {
        Map<String, String> map = new HashMap<>();
        map.put("notId", notId);
        return map;
    }

    /**
     * refuse is put even when null, so the key is present for both outcomes of toExamine. The map
     * is logged under mapinfo.
     */
    public static Map<String, String> agreeOrRefuse(String cirId, String uid, int toExamine, String refuse) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("uid", uid);
        map.put("toExamine", Integer.toString(toExamine));
        map.put("refuse", refuse);
        Log.e("mapinfo", map + "");
        return map;
    }


    /**
     * quantity is a string passed through unconverted, so any number format is the caller's
     * responsibility.
     */
    public static Map<String, String> giftGiving(String roomId, String giftId, String quantity) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("giftId", giftId);
        map.put("quantity", quantity);
        return map;
    }

    public static Map<String, String> applyForMike(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        return map;
    }

    /**
     * flag is a caller-supplied string sent as is alongside the room and member ids.
     */
    public static Map<String, String> handleMikeRequest(String roomId, String memberId, String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("memberId", memberId);
        map.put("flag", flag);
        return map;
    }


    public static Map<String, String> changeRoomOwner(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        return map;
    }

    public static Map<String, String> destroy(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        return map;
    }

    /**
     * Zero ints and empty strings are all dropped, and only the paging keys are always present.
     * For example, rtType 0, orderType 2, topType "", uid null and page 1 give {orderType=2,
     * PageNumber=1, PageSize=10}.
     */
    public static Map<String, String> getCircleWordTopicList(int rtType, int orderType, String topType, String uid, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        if (rtType != 0) {
            map.put("rtType", Integer.toString(rtType));
        }
        if (orderType != 0) {
            map.put("orderType", Integer.toString(orderType));
        }
        if (!TextUtils.isEmpty(topType)) {
            map.put("topType", topType);
        }
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    /**
     * rewType is optional. orderType is a string here and always put, whereas
     * getSquareRewardFriend takes it as an int.
     */
    public static Map<String, String> getSquareReward(String rewType, String orderType, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(rewType)) {
            map.put("rewType", rewType);
        }
        map.put("orderType", orderType);
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    public static Map<String, String> getSquareRewardFriend(int orderType, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderType", Integer.toString(orderType));
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    /**
     * rewState is converted as given and always sent.
     */
    public static Map<String, String> getRewardPool(int rewState, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("rewState", Integer.toString(rewState));
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    /**
     * Same five keys as publishTopic, keyed by rtId instead of cirId. The result is logged under
     * mapinfo.
     */
    public static Map<String, String> updateTopic(String rtId, String tilte, String content, String picture, String topType) {
        Map<String, String> map = new HashMap<>();
        map.put("rtId", rtId);
        map.put("tilte", tilte);
        map.put("content", content);
        map.put("picture", picture);
        map.put("topType", topType);
        Log.e("mapinfo", map + "");
        return map;
    }

    /**
     * Only repType is converted from an int. repPicture and the other strings are put even when
     * null or empty.
     */
    public static Map<String, String> accusationReport(String repSource, String repSourceUid, String repSort, String repContent, String repPicture, int repType) {
        Map<String, String> map = new HashMap<>();
        map.put("repSource", repSource);
        map.put("repSourceUid", repSourceUid);
        map.put("repSort", repSort);
        map.put("repContent", repContent);
        map.put("repPicture", repPicture);
        map.put("repType", Integer.toString(repType));
        Log.e("mapinfo", map + "");
        return map;
    }

    public static Map<String, String> getAllUserFriends(String uid, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", type);
        return map;
    }

    /**
     * All three values are passed through as strings, type included.
     */
    public static Map<String, String> getCircleView(String cirId, String cirUid, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("cirId", cirId);
        map.put("cirUid", cirUid);
        map.put("type", type);
        return map;
    }

    public static Map<String, String> getFoucusDynamic(int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    /**
     * Same content key as squareSearch, but without any paging keys.
     */
    public static Map<String, String> squareSearchAll(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        return map;
    }

    public static Map<String, String> squareSearch(String content, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }



    /**
     * flag is fixed at "1", and the page size at "10", using the lowercase keys of
     * getVoiceRoomList.
     */
    public static Map<String, String> squareSearchVoiceRoom(String key, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("flag", Integer.toString(1));
        map.put("page", Integer.toString(page));
        map.put("pageSize", Integer.toString(10));
        return map;
    }

    /**
     * lasttime travels with content and fixed-size paging. This is the same set of keys as
     * getDynamic(String, String, String, String), except that PageSize is fixed here.
     */
    public static Map<String, String> squareDynamic(String content, String lasttime, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("lasttime", lasttime);
        map.put("PageNumber", Integer.toString(pageNumber));
        map.put("PageSize", Integer.toString(10));
        return map;
    }

    public static Map<String, String> getFriendInfo(String ufUid) {
        Map<String, String> map = new HashMap<>();
        map.put("ufUid", ufUid);
        return map;
    }
    /**
     * deleteNotice and readNotice build identical maps keyed by notId.
     */
    public static Map<String, String> deleteNotice(String notId) {
        Map<String, String> map = new HashMap<>();
        map.put("notId", notId);
        return map;
    }

    public static Map<String, String> readNotice(String notId) {
        Map<String, String> map = new HashMap<>();
        map.put("notId", notId);
        return map;
    }
    /**
     * Sends roomId alone. joinVoiceRoomInList adds a password to the same key.
     */
    public static Map<String, String> joinRoom(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        return map;
    }
}
