/*
 * Holds circle data as plain mutable fields, each with a getter and a setter, plus two nested
 * types. Lists of UserDataBeanX and RewardTopicBean hang off the top-level object, and each
 * RewardTopicBean can hold one fieldless UserDataBean and an untyped list. No method does more
 * than read or write its own field, so no call order is required and nothing is validated. The
 * class does not extend BaseBean or implement Serializable.
 */
package com.chat.cirlce.bean;

import java.util.List;

/**
 * Primitive int fields read 0 until set and reference fields read null, so a reader cannot tell an
 * unset int from a real zero.
 */
public class CircleBean {

    /**
     * String fields are stored as given; empty and null values pass through unchanged because no
     * setter checks its input.
     */
    private String auditConditions;
    private String cirCover;
    private String cirData;
    private String cirDynamic;
    private String cirId;
    private String cirIntro;
    private String cirMember;
    private String cirName;
    private String cirNotice;
    private String cirTime;
    private String cirType;
    private String cirTypeName;
    private String city;
    /**
     * cost, follow and the other int fields are primitive, so they can never be null, unlike the
     * String fields around them.
     */
    private int cost;
    private int follow;
    private int followState;
    private int freshPeople;
    private int friendNumber;
    private String huu;
    /**
     * id (an int) and cirId (a String) are separate fields; setting one leaves the other
     * unchanged.
     */
    private int id;
    private String joinMethod;
    private int joinState;
    private String notice;
    private String notify;
    /**
     * number1 through number7 are seven independent int fields; no method in this class combines
     * or orders them.
     */
    private int number1;
    private int number2;
    private int number3;
    private int number4;
    private int number5;
    private int number6;
    private int number7;
    private String province;
    private String rec;
    private String remarks;
    private int reward;
    private String state;
    private int topic;
    private String uid;
    private String voiceRoom;
    private String welcome;
    /**
     * Both list fields start null and change only through their setters, so callers need a null
     * check before iterating.
     */
    private List<RewardTopicBean> rewardTopic;
    private List<UserDataBeanX> userData;

    /**
     * Each getter returns its field directly and each setter overwrites it with no validation; the
     * same pattern repeats for every field below.
     */
    public String getAuditConditions() {
        return auditConditions;
    }

    public void setAuditConditions(String auditConditions) {
        this.auditConditions = auditConditions;
    }

    public String getCirCover() {
        return cirCover;
    }

    public void setCirCover(String cirCover) {
        this.cirCover = cirCover;
    }

    public String getCirData() {
        return cirData;
    }

    public void setCirData(String cirData) {
        this.cirData = cirData;
    }

    public String getCirDynamic() {
        return cirDynamic;
    }

    public void setCirDynamic(String cirDynamic) {
        this.cirDynamic = cirDynamic;
    }

    public String getCirId() {
        return cirId;
    }

    public void setCirId(String cirId) {
        this.cirId = cirId;
    }

    public String getCirIntro() {
        return cirIntro;
    }

    public void setCirIntro(String cirIntro) {
        this.cirIntro = cirIntro;
    }

    public String getCirMember() {
        return cirMember;
    }

    public void setCirMember(String cirMember) {
        this.cirMember = cirMember;
    }

    public String getCirName() {
        return cirName;
    }

    public void setCirName(String cirName) {
        this.cirName = cirName;
    }

    public String getCirNotice() {
        return cirNotice;
    }

    public void setCirNotice(String cirNotice) {
        this.cirNotice = cirNotice;
    }

    public String getCirTime() {
        return cirTime;
    }

    public void setCirTime(String cirTime) {
        this.cirTime = cirTime;
    }

    public String getCirType() {
        return cirType;
    }

    public void setCirType(String cirType) {
        this.cirType = cirType;
    }

    public String getCirTypeName() {
        return cirTypeName;
    }

    public void setCirTypeName(String cirTypeName) {
        this.cirTypeName = cirTypeName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public int getFreshPeople() {
        return freshPeople;
    }

    public void setFreshPeople(int freshPeople) {
        this.freshPeople = freshPeople;
    }

    public int getFriendNumber() {
        return friendNumber;
    }

    public void setFriendNumber(int friendNumber) {
        this.friendNumber = friendNumber;
    }

    public String getHuu() {
        return huu;
    }

    public void setHuu(String huu) {
        this.huu = huu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * joinMethod is a String while joinState is an int; the two are stored independently.
     */
    public String getJoinMethod() {
        return joinMethod;
    }

    public void setJoinMethod(String joinMethod) {
        this.joinMethod = joinMethod;
    }

    /**
     * joinState and followState are plain ints, and this class defines no named constants for
     * their values, so callers compare raw numbers.
     */
    public int getJoinState() {
        return joinState;
    }

    public void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public int getNumber1() {
        return number1;
    }

    public void setNumber1(int number1) {
        this.number1 = number1;
    }

    public int getNumber2() {
        return number2;
    }

    public void setNumber2(int number2) {
        this.number2 = number2;
    }

    public int getNumber3() {
        return number3;
    }

    public void setNumber3(int number3) {
        this.number3 = number3;
    }

    public int getNumber4() {
        return number4;
    }

    public void setNumber4(int number4) {
        this.number4 = number4;
    }

    public int getNumber5() {
        return number5;
    }

    public void setNumber5(int number5) {
        this.number5 = number5;
    }

    public int getNumber6() {
        return number6;
    }

    public void setNumber6(int number6) {
        this.number6 = number6;
    }

    public int getNumber7() {
        return number7;
    }

    public void setNumber7(int number7) {
        this.number7 = number7;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRec() {
        return rec;
    }

    public void setRec(String rec) {
        this.rec = rec;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * reward here is a single int; reward topics are held separately in the rewardTopic list.
     */
    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    /**
     * state is a String on this class, while joinState and followState are ints.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVoiceRoom() {
        return voiceRoom;
    }

    public void setVoiceRoom(String voiceRoom) {
        this.voiceRoom = voiceRoom;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean's contents.
     */
    public List<RewardTopicBean> getRewardTopic() {
        return rewardTopic;
    }

    /**
     * Keeps a reference to the caller's list, so later edits to that list show up here; passing
     * null clears the field.
     */
    public void setRewardTopic(List<RewardTopicBean> rewardTopic) {
        this.rewardTopic = rewardTopic;
    }

    /**
     * Follows the same sharing rules as getRewardTopic: it returns the live list, or null when
     * unset.
     */
    public List<UserDataBeanX> getUserData() {
        return userData;
    }

    public void setUserData(List<UserDataBeanX> userData) {
        this.userData = userData;
    }

    /**
     * Entry type of the top-level userData list; as a static nested class it can be created
     * without any CircleBean instance.
     */
    public static class UserDataBeanX {

        /**
         * commonCircle, commonFriends, followState and relation are ints defaulting to 0; sex is
         * stored as a String.
         */
        private int commonCircle;
        private int commonFriends;
        private int followState;
        private String headportrait;
        private String nickname;
        private int relation;
        private String sex;
        private String uid;

        public int getCommonCircle() {
            return commonCircle;
        }

        public void setCommonCircle(int commonCircle) {
            this.commonCircle = commonCircle;
        }

        public int getCommonFriends() {
            return commonFriends;
        }

        public void setCommonFriends(int commonFriends) {
            this.commonFriends = commonFriends;
        }

        /**
         * This followState is separate from the outer CircleBean followState; updating one does
         * not touch the other.
         */
        public int getFollowState() {
            return followState;
        }

        public void setFollowState(int followState) {
            this.followState = followState;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public void setHeadportrait(String headportrait) {
            this.headportrait = headportrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getRelation() {
            return relation;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Stores its own uid, independent of the outer bean's uid field.
         */
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Entry type of the rewardTopic list; it holds its own cirId and cirName alongside its other
     * fields, so each entry carries those values without any link back to a CircleBean object.
     */
    public static class RewardTopicBean {

        private String cirId;
        private String cirName;
        private String content;
        private int followState;
        /**
         * id is an int while rtId is a String; the two are separate fields.
         */
        private int id;
        private int joinNumber;
        /**
         * Like the outer class, this type has seven separate int fields number1 through number7,
         * distinct from the outer ones.
         */
        private int number1;
        private int number2;
        private int number3;
        private int number4;
        private int number5;
        private int number6;
        private int number7;
        private String picture;
        private String rec;
        private int receiveState;
        private String rewCity;
        /**
         * rewMoney is the only int among the rew fields; rewCity, rewProvince, rewState, rewTime,
         * rewType and rewTypeName are Strings.
         */
        private int rewMoney;
        private String rewProvince;
        private String rewState;
        private String rewTime;
        private String rewType;
        private String rewTypeName;
        private String rtId;
        private String rtTime;
        private String rtType;
        private String state;
        /**
         * The accessors follow the field name exactly, getTilte and setTilte, so anything that
         * maps by name must use tilte.
         */
        private String tilte;
        private String topType;
        private String topTypeName;
        private String uid;
        /**
         * This userData is a single UserDataBean, not a list, unlike the outer class's userData
         * list of UserDataBeanX.
         */
        private UserDataBean userData;
        /**
         * The list is typed List<?>, so its elements come back only as Object and nothing except
         * null can be added through this reference.
         */
        private List<?> userDataList;

        public String getCirId() {
            return cirId;
        }

        public void setCirId(String cirId) {
            this.cirId = cirId;
        }

        public String getCirName() {
            return cirName;
        }

        public void setCirName(String cirName) {
            this.cirName = cirName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFollowState() {
            return followState;
        }

        public void setFollowState(int followState) {
            this.followState = followState;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getJoinNumber() {
            return joinNumber;
        }

        public void setJoinNumber(int joinNumber) {
            this.joinNumber = joinNumber;
        }

        public int getNumber1() {
            return number1;
        }

        public void setNumber1(int number1) {
            this.number1 = number1;
        }

        public int getNumber2() {
            return number2;
        }

        public void setNumber2(int number2) {
            this.number2 = number2;
        }

        public int getNumber3() {
            return number3;
        }

        public void setNumber3(int number3) {
            this.number3 = number3;
        }

        public int getNumber4() {
            return number4;
        }

        public void setNumber4(int number4) {
            this.number4 = number4;
        }

        public int getNumber5() {
            return number5;
        }

        public void setNumber5(int number5) {
            this.number5 = number5;
        }

        public int getNumber6() {
            return number6;
        }

        public void setNumber6(int number6) {
            this.number6 = number6;
        }

        public int getNumber7() {
            return number7;
        }

        public void setNumber7(int number7) {
            this.number7 = number7;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getRec() {
            return rec;
        }

        public void setRec(String rec) {
            this.rec = rec;
        }

        public int getReceiveState() {
            return receiveState;
        }

        public void setReceiveState(int receiveState) {
            this.receiveState = receiveState;
        }

        public String getRewCity() {
            return rewCity;
        }

        public void setRewCity(String rewCity) {
            this.rewCity = rewCity;
        }

        public int getRewMoney() {
            return rewMoney;
        }

        public void setRewMoney(int rewMoney) {
            this.rewMoney = rewMoney;
        }

        public String getRewProvince() {
            return rewProvince;
        }

        public void setRewProvince(String rewProvince) {
            this.rewProvince = rewProvince;
        }

        public String getRewState() {
            return rewState;
        }

        public void setRewState(String rewState) {
            this.rewState = rewState;
        }

        public String getRewTime() {
            return rewTime;
        }

        public void setRewTime(String rewTime) {
            this.rewTime = rewTime;
        }

        public String getRewType() {
            return rewType;
        }

        public void setRewType(String rewType) {
            this.rewType = rewType;
        }

        public String getRewTypeName() {
            return rewTypeName;
        }

        public void setRewTypeName(String rewTypeName) {
            this.rewTypeName = rewTypeName;
        }

        public String getRtId() {
            return rtId;
        }

        public void setRtId(String rtId) {
            this.rtId = rtId;
        }

        public String getRtTime() {
            return rtTime;
        }

        public void setRtTime(String rtTime) {
            this.rtTime = rtTime;
        }

        public String getRtType() {
            return rtType;
        }

        public void setRtType(String rtType) {
            this.rtType = rtType;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTilte() {
            return tilte;
        }

        public void setTilte(String tilte) {
            this.tilte = tilte;
        }

        public String getTopType() {
            return topType;
        }

        public void setTopType(String topType) {
            this.topType = topType;
        }

        public String getTopTypeName() {
            return topTypeName;
        }

        public void setTopTypeName(String topTypeName) {
            this.topTypeName = topTypeName;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Returns the single UserDataBean or null; because that type has no fields, the result
         * holds no readable data beyond being present or null.
         */
        public UserDataBean getUserData() {
            return userData;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
        }

        /**
         * Returns the list as stored; callers must cast each element themselves.
         */
        public List<?> getUserDataList() {
            return userDataList;
        }

        /**
         * Accepts a list of any element type and stores the reference as given.
         */
        public void setUserDataList(List<?> userDataList) {
            this.userDataList = userDataList;
        }

        /**
         * Declares no fields or methods, so an instance holds no data of its own.
         */
        public static class UserDataBean {
        }
    }
}
