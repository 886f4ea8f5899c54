package com.fensatia.game.sdk;

/**
 * 游戏SDK替身：上报的角色数据或自定义事件
 */
public class BzUserExtraData {
    private String dataType;
    private int serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private int moneyNum;
    private String roleCreateTime;
    private String vip;
    private int roleGender;
    private String power;
    private String partyID;
    private String partyName;
    private String partyMasterID;
    private String partyMasterName;
    private String professionID;
    private String professionName;
    private String evenValue;
    private String evenValueMessage;

    public String getDataType() { return dataType; }
    public void setDataType(String dataType) { this.dataType = dataType; }
    public void setServerID(int serverID) { this.serverID = serverID; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
    public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public void setVip(String vip) { this.vip = vip; }
    public void setRoleGender(int roleGender) { this.roleGender = roleGender; }
    public void setPower(String power) { this.power = power; }
    public void setPartyID(String partyID) { this.partyID = partyID; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public void setPartyMasterID(String partyMasterID) { this.partyMasterID = partyMasterID; }
    public void setPartyMasterName(String partyMasterName) { this.partyMasterName = partyMasterName; }
    public void setProfessionID(String professionID) { this.professionID = professionID; }
    public void setProfessionName(String professionName) { this.professionName = professionName; }
    public void setEvenValue(String evenValue) { this.evenValue = evenValue; }
    public void setEvenValueMessage(String evenValueMessage) { this.evenValueMessage = evenValueMessage; }

    @Override
    public String toString() {
        return "BzUserExtraData{dataType=" + dataType + ", serverID=" + serverID + ", serverName=" + serverName
                + ", roleID=" + roleID + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", moneyNum=" + moneyNum + ", roleCreateTime=" + roleCreateTime + ", vip=" + vip
                + ", roleGender=" + roleGender + ", power=" + power + ", partyID=" + partyID
                + ", partyName=" + partyName + ", partyMasterID=" + partyMasterID
                + ", partyMasterName=" + partyMasterName + ", professionID=" + professionID
                + ", professionName=" + professionName + ", evenValue=" + evenValue
                + ", evenValueMessage=" + evenValueMessage + "}";
    }
}
