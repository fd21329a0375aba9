package torvirio.objectclasses.racking.bufferingmb;

import torvirio.jdbc.DbBean;

public class dbbeanext extends DbBean {
    public dbbeanext(String serverip,String dbname, String uid, String pwd) {
        this.serverip=serverip;
        this.dbname=dbname;
        this.username=uid;
        this.password=pwd;
    }
     public void reconstructurl(){
         this.driver = "com.mysql.cj.jdbc.Driver";
         this.url = "jdbc:mysql://" + serverip + ":" + 3306 + "/" + dbname + "?characterEncoding=UTF8&zeroDateTimeBehavior=convertToNull";
    }
}
