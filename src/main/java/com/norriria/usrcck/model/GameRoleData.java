/*
 * Role data as the page reports it, with every value kept as text and no checks applied.
 * NorriRiaManager.toProxyRole reads it through the getters and copies each value into a ProxyRole
 * for the channel, on payments and on role reports alike.
 */
package com.norriria.usrcck.model;

/**
 * 页面上报的角色数据
 */
public class GameRoleData {
    /**
     * Copied to ProxyRole.serverid with no format enforced.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * Text, not a number, so "3" and "03" are different values here and in ProxyRole.
     */
    private String roleLevel;
    /**
     * Text, like the level; copied to ProxyRole.rolebalance.
     */
    private String roleBalance;
    /**
     * Read through getPartyRoleId and copied into ProxyRole.partyid.
     */
    private String partyRoleId;
    private String rolePower;
    /**
     * Copied to ProxyRole.viplevel as text.
     */
    private String vipLevel;
    private String roleGender;
    private String partyName;
    private String professionId;
    private String profession;
    private String friendList;
    /**
     * Copied unchanged into ProxyRole.eventname. The bridge tests expect role reports to depend on
     * it: an empty name sends no report, and the creation event sends two.
     */
    private String eventName;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleBalance() {
        return roleBalance;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getRolePower() {
        return rolePower;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getRoleGender() {
        return roleGender;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setFriendList(String friendList) {
        this.friendList = friendList;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
