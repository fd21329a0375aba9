/*
 * A list of updateonhand entries that also carries one deldoc, created empty and reached through
 * getCa and setCa.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.util.ArrayList;

import torvirio.objectclasses.updateonhand.updateonhand;

public class deldoccol extends ArrayList<updateonhand>{
    private deldoc ca=new deldoc();
    private Boolean FillMe(ResultSet rs) {

        return false;
    }

    public deldoc getCa()
    {
        return ca;
    }

    public void setCa(deldoc ca)
    {
        this.ca = ca;
    }

    
    
    
}
