/*
 * Shows an internal frame that collects a warehouse code, a variance filter and a Detail or
 * Summary choice. On execute() it compiles Reports/sr_varianceinventory.jrxml, fills it with those
 * choices over the DbBean connection and opens the result in a JasperViewer. The "..." button
 * opens a modal BrowseData lookup and copies the picked code and its second value into the code
 * field and the description label. The filter index is mapped to a one-letter code and the radio
 * pair to "1" or "0" before filling. Activation, ShowData and NewData update the toolbar through
 * Main.dosettoolbar, while save and navigation forward to an sr_area object.
 */
package torvirio.component.sistemracking;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_area;
import torvirio.utils.GlobalUtils;

public class sr_varianceinventory extends JInternalFrame {

   /**
    * One Main instance per frame, used for toolbar updates, setGlobal and the directory that holds
    * the report template.
    */
   Main m=new Main();
   sr_area atype=new sr_area();
   /**
    * NewData sets this to 1 and ShowData sets it back to 0; setData calls atype.insert() only
    * while it is 1.
    */
   Integer istatus=0;//0=view/edit,1=add
   Integer iformtype=2;//1 for form and 2 for non form type
   /**
    * Fetched from appsettinghandler when the frame is built; a connection is requested from it
    * only when the report is filled.
    */
   DbBean db =appsettinghandler.getDb();
   /**
    * Kept as fields so the last compiled template and filled print outlive execute(); each run
    * overwrites both.
    */
   JasperPrint jasperPrint;
   JasperReport jasperReport;
   
    /**
     * Only builds the widgets; the toolbar is set on activation.
     */
    public sr_varianceinventory() {
        initComponents();
    }

    /**
     * Undo clears the warehouse code and returns to view mode through ShowData.
     */
    public void Undo(){
       ShowData(); 
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jSeparator3 = new JSeparator();
        jLabel1 = new JLabel();
        sr_areacode = new JTextField();
        jButton3 = new JButton();
        jLabel6 = new JLabel();
        jLabel2 = new JLabel();
        jcboAsemua_Beda_Sama = new JComboBox<>();
        jLabel3 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();

        // Closing disposes the frame rather than hiding it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Variance Inventory");
        // Only activation is handled, so each time this frame gains focus the toolbar is switched
        // to its form type and mode.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Variance Inventory");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jSeparator3.setForeground(new Color(102, 102, 102));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jLabel1.setFont(new Font("Dialog", 1, 10));
        jLabel1.setText("Warehouse");

        sr_areacode.setFont(new Font("Dialog", 1, 10));

        // The "..." button is the only way this frame fills the description label; the code field
        // can also be typed into directly, in which case the label keeps its old text.
        jButton3.setFont(new Font("Dialog", 1, 10));
        jButton3.setText("...");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel6.setFont(new Font("Dialog", 1, 10));
        jLabel6.setText("Warehouse Description");
        // The etched border makes the label read as a display box; its starting text is replaced
        // by the lookup's second value.
        jLabel6.setBorder(BorderFactory.createEtchedBorder());

        jLabel2.setFont(new Font("Dialog", 1, 10));
        jLabel2.setText("Filter By");

        jcboAsemua_Beda_Sama.setFont(new Font("Dialog", 1, 10));
        // Entry order matters: execute() maps index 0, 1 and 2 to "A", "B" and "S", so reordering
        // or inserting entries changes the code sent to the report.
        jcboAsemua_Beda_Sama.setModel(new DefaultComboBoxModel<>(new String[] { "Semua", "Variance", "Tidak Ada Variance" }));

        jLabel3.setFont(new Font("Dialog", 1, 10));
        jLabel3.setText("Report Type");

        // Putting both radios in buttonGroup1 makes them mutually exclusive, and Detail starts
        // selected, so the detail parameter defaults to "1".
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setFont(new Font("Dialog", 1, 10));
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("Detail");

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setFont(new Font("Dialog", 1, 10));
        jRadioButton2.setText("Summary");

        // Header and horizontal line form the top row; below, labels line up in one column and the
        // inputs in another, with the code field at 109 pixels, the button at 19 and the
        // description label at 299.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(22, 22, 22)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(jLabel1)
                                    .addGap(34, 34, 34))
                                .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jRadioButton1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jRadioButton2))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(sr_areacode, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 299, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jcboAsemua_Beda_Sama, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 526, GroupLayout.PREFERRED_SIZE)))
                .addGap(48, 48, 48))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 317, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel1)
                                .addComponent(sr_areacode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel6)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jcboAsemua_Beda_Sama, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jRadioButton1)
                            .addComponent(jLabel3)
                            .addComponent(jRadioButton2))))
                .addContainerGap())
        );

        // pack sizes the frame to the layout's preferred sizes, including the 317-pixel separator
        // height.
        pack();
    }

    private void formInternalFrameActivated(InternalFrameEvent evt) {                                            
        // Sends form type 2, the current mode and the value GlobalUtils derives from this class's
        // canonical name.
        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }                                           

    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        // Because the dialog is modal, setVisible blocks until it is closed, so getValue and
        // getSecondValue are read only after the user has finished the lookup.
        BrowseData bd=new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        // When a value came back, the code goes into the text field and the second value becomes
        // the description label's text.
        if (bd.getValue()!="") {
          sr_areacode.setText(bd.getValue());
          jLabel6.setText(bd.getSecondValue());
          bd.dispose();
        }
    }                                        

    /**
     * Clears the code, returns to mode 0 and refreshes the toolbar to view/edit.
     */
    private void ShowData(){
      clearFields();     
      istatus=0;
      m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    public void execute(){
      m.setGlobal();  
      // Defaults are set before the try: an empty warehouse code, filter "A" and detail "0"; the
      // switch's default branch keeps "A", so an index of -1 with nothing selected still sends
      // "A".
      String WhsCode="";
      String Asemua_Beda_Sama="A";
      String detail="0";
      
      try
        {    
            // The template is recompiled from the .jrxml on every run, so edits to the file show
            // on the next execute().
            jasperReport  = JasperCompileManager.compileReport(m.getCurrentdir()+"/Reports/sr_varianceinventory.jrxml");

            Map parameter = new HashMap();
            
            // The code is sent as typed, so an empty field passes an empty string to the report.
            WhsCode = sr_areacode.getText();
            
            // A = all, B = with variance, S = without variance
            switch (jcboAsemua_Beda_Sama.getSelectedIndex()){
                case 0: Asemua_Beda_Sama="A"; break;
                case 1: Asemua_Beda_Sama="B"; break;
                case 2: Asemua_Beda_Sama="S"; break;
                default:break;
            }
            
            // Detail gives "1" and Summary gives "0"; the button group keeps exactly one selected,
            // since Detail starts selected.
            if (jRadioButton1.isSelected()) {
                detail="1";
            } else {
                detail="0";
            }
            
            // These three keys are the parameter names the filled report receives the values
            // under.
            parameter.put("whscode",WhsCode);
            parameter.put("Asemua_Beda_Sama",Asemua_Beda_Sama);
            parameter.put("detail",detail);
            System.out.println(parameter);
            
            // fillReport runs the report against db.getConnection(); on a JRException the stack
            // trace is printed and no viewer opens.
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
            
            // Passing false keeps the application running when the viewer window is closed.
            JasperViewer.viewReport(jasperPrint, false);
        }
        catch(JRException e)
        {
            e.printStackTrace();
        }
    }    
   
    /**
     * Clears only the code field; the description label, filter and report type keep their current
     * values.
     */
    private void clearFields(){
       sr_areacode.setText(""); 
    }
    
    /**
     * Copies the code field into atype as its area code, calling atype.insert() first in add mode;
     * it always returns true, so SaveData depends only on atype.update().
     */
    private Boolean setData(){
       Boolean status=false;
       if (istatus==1){
          atype.insert();
       } 
       atype.setSR_AreaCode(sr_areacode.getText());
       status=true;
          return status;
    }
    
   /**
    * Switches to add mode and updates the toolbar, then focuses the code field and empties it.
    */
   public void NewData(){
      istatus = 1;
      m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
      sr_areacode.requestFocus();
      clearFields();
   }
    
   /**
    * After the delete, MoveFirst calls ShowData only if atype.movefirst() returns true.
    */
   public void Delete(){
      atype.delete();
      MoveFirst();
   }
          
   /**
    * ShowData resets the form only when update returns true; otherwise the typed code stays on
    * screen.
    */
   public void SaveData(){
      if (setData()){
          if (atype.update()){
            ShowData();
          }
      }  
   }
  
   /**
    * Each Move method follows one pattern: the sr_area call decides, and a true result runs
    * ShowData, which clears the code and sets view mode.
    */
   public void MoveFirst(){
     if (atype.movefirst()){
         ShowData();
    }
   }

   public void MoveNext(){
     if (atype.movenext()){ 
        ShowData();
    }
  }

  public void MovePrevious(){
     if (atype.moveprevius()){ 
       ShowData();
    }
  } 

  public void MoveLast(){
     if (atype.movelast()){ 
       ShowData();
    }
  }
    private JSeparator HorizontalLine;
    private ButtonGroup buttonGroup1;
    private JButton jButton3;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel6;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JSeparator jSeparator3;
    /**
     * Declared as a raw JComboBox, and execute() reads only its selected index, not the selected
     * text.
     */
    private JComboBox jcboAsemua_Beda_Sama;
    private JTextField sr_areacode;
}
