/*
 * Plain mutable holder for one list entry's fields, read and written only through its getters and
 * setters with no validation or derived logic; the full constructor fills seven fields, and
 * followState and relation are set separately.
 */
package com.chat.cirlce.util;

/**
 * 这是一个数据模型类
 *
 */
public class DataModel{
    private String name;
    private char indexName;
    private String id;
    /**
     * Exposed through isSelect() and setSelect(), so bean-style tools see the property as select.
     */
    private boolean isSelect;
    private String avator;
    private String comFriend;
    private String comCircle;
    /**
     * followState and relation are plain ints with no range check; they stay 0 unless their
     * setters are called, since neither constructor assigns them.
     */
    private int followState;
    private int relation;

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public DataModel() {

    }

     public DataModel(String name,String avator,String comFriend,String comCircle,char indexName, String id, boolean isSelect) {
        this.name = name;
        this.indexName = indexName;
        this.id = id;
        this.isSelect = isSelect;
         this.avator = avator;
         this.comCircle = comCircle;
         this.comFriend = comFriend;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getComFriend() {
        return comFriend;
    }

    public void setComFriend(String comFriend) {
        this.comFriend = comFriend;
    }

    public String getComCircle() {
        return comCircle;
    }

    public void setComCircle(String comCircle) {
        this.comCircle = comCircle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public char getIndexName() {
        return indexName;
    }

    public void setIndexName(char indexName) {
        this.indexName = indexName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
