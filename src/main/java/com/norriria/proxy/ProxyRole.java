/*
 * Mutable role record handed to the channel for payments and role updates.
 * NorriRiaManager.toProxyRole builds a new instance from the page's GameRoleData on each call, so
 * instances are never shared between calls. Every value, level, balance, VIP level and power
 * included, is kept as text, and this class does no parsing or checking of any of them.
 */
package com.norriria.proxy;

/**
 * 渠道上报与支付用的角色信息
 */
public class ProxyRole {
    /**
     * Copied from GameRoleData.getServerId.
     */
    private String serverid;
    private String servername;
    /**
     * Copied from GameRoleData.getRoleId.
     */
    private String roleid;
    private String rolename;
    /**
     * Kept exactly as the page sent it, so "3" and "03" stay different values.
     */
    private String rolelevel;
    /**
     * Text, like the level; copied from GameRoleData.getRoleBalance.
     */
    private String rolebalance;
    /**
     * Filled from GameRoleData.getPartyRoleId, the page's party role id, not from a field of the
     * same name.
     */
    private String partyid;
    private String partyname;
    private String viplevel;
    private String rolepower;
    private String rolegender;
    private String profession;
    /**
     * Copied unchanged from GameRoleData.getEventName.
     */
    private String eventname;

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getRolebalance() {
        return rolebalance;
    }

    public void setRolebalance(String rolebalance) {
        this.rolebalance = rolebalance;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getViplevel() {
        return viplevel;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }

    public String getRolepower() {
        return rolepower;
    }

    public void setRolepower(String rolepower) {
        this.rolepower = rolepower;
    }

    public String getRolegender() {
        return rolegender;
    }

    public void setRolegender(String rolegender) {
        this.rolegender = rolegender;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order without quotes; NorriRiaManager.onUpdateRole
        // writes this text to the log.
        return "ProxyRole{"
                + "serverid=" + serverid
                + ", servername=" + servername
                + ", roleid=" + roleid
                + ", rolename=" + rolename
                + ", rolelevel=" + rolelevel
                + ", rolebalance=" + rolebalance
                + ", partyid=" + partyid
                + ", partyname=" + partyname
                + ", viplevel=" + viplevel
                + ", rolepower=" + rolepower
                + ", rolegender=" + rolegender
                + ", profession=" + profession
                + ", eventname=" + eventname
                + '}';
    }
}
