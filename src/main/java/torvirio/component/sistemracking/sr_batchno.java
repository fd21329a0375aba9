/*
 * Shows a small internal frame where the user types a starting and an ending batch number. On
 * execute() it compiles Reports/sr_batchno.jrxml under the directory from Main.getCurrentdir(),
 * fills it with the two typed values over the DbBean connection, and opens the result in a
 * JasperViewer window. Activating the frame, resetting it through ShowData, and starting a new
 * entry each push the form type and the current istatus mode to the toolbar through
 * Main.dosettoolbar. The save, delete and navigation methods forward to an sr_area object and call
 * ShowData only when that object's call returns true.
 */
package torvirio.component.sistemracking;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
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
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_area;
import torvirio.utils.GlobalUtils;

public class sr_batchno extends JInternalFrame implements classinterface.NavigatorFormReportInt {

   /**
    * One Main instance per frame, used for toolbar updates, for setGlobal and for the current
    * directory that locates the report template.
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
    * Fetched from appsettinghandler when the frame is built; execute() asks it for a connection
    * only at fill time.
    */
   DbBean db =appsettinghandler.getDb();
   /**
    * Compiled template and filled print are kept as fields, so they outlive execute(); each run
    * overwrites both.
    */
   JasperPrint jasperPrint;
   JasperReport jasperReport;
   
    /**
     * Only builds the widgets; the toolbar state is set by the activation listener, not here.
     */
    public sr_batchno() {
        initComponents();
    }

    /**
     * Undo discards typed input by clearing the from field and returning to view mode through
     * ShowData.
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
        jtxtbatchnofr = new JTextField();
        jLabel2 = new JLabel();
        jtxtbatchnoto = new JTextField();

        // Closing disposes the frame rather than hiding it, releasing its resources.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Batch Number Report");
        // Of all the frame events, only activation is handled, so the toolbar is refreshed to this
        // frame's mode each time it gains focus among the internal frames.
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
        jHeader.setText(" : : Batch Number Report");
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
        jLabel1.setText("From Batch No");

        jtxtbatchnofr.setFont(new Font("Dialog", 1, 10));

        jLabel2.setFont(new Font("Dialog", 1, 10));
        jLabel2.setText("To Batch No");

        jtxtbatchnoto.setFont(new Font("Dialog", 1, 10));

        // The header label and horizontal line form the top row; under them sit a vertical
        // separator and the two label and field pairs, with each text field fixed at 109 pixels
        // wide.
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
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel1)
                                .addGap(34, 34, 34)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jtxtbatchnoto, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jtxtbatchnofr, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)))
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
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(jtxtbatchnofr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(jtxtbatchnoto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // pack sizes the frame to the layout's preferred sizes, including the 317-pixel separator
        // height.
        pack();
    }

    private void formInternalFrameActivated(InternalFrameEvent evt) {                                            
        // Passes form type 2, the current mode and the value GlobalUtils derives from this class's
        // canonical name.
        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }                                           

    /**
     * Clears input, returns to mode 0 and refreshes the toolbar so it shows view/edit.
     */
    private void ShowData(){
      clearFields();     
      istatus=0;
      m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    public void execute(){
      m.setGlobal();  
      
      try
        {    
            // The template is compiled from the .jrxml on every run, so edits to that file take
            // effect on the next execute() without a restart.
            jasperReport  = JasperCompileManager.compileReport(m.getCurrentdir()+"/Reports/sr_batchno.jrxml");

            // Keys must be the parameter names the report uses; both batch numbers go in as the
            // raw field text, so empty fields send empty strings, and audituser is always an empty
            // string.
            Map parameter = new HashMap();
            parameter.put("batchnofr",jtxtbatchnofr.getText());
            parameter.put("batchnoto",jtxtbatchnoto.getText());
            parameter.put("audituser","");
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
     * Empties only the from field; the to field keeps its text.
     */
    private void clearFields(){
       jtxtbatchnofr.setText(""); 
    }
    
    /**
     * Copies the from field into atype as its area code, calling atype.insert() first when in add
     * mode; since it always returns true, SaveData's outcome rests only on atype.update().
     */
    private Boolean setData(){
       Boolean status=false;
       if (istatus==1){
          atype.insert();
       } 
       atype.setSR_AreaCode(jtxtbatchnofr.getText());
       status=true;
          return status;
    }
    
   /**
    * Switches to add mode and updates the toolbar, then focuses the from field and clears it.
    */
   public void NewData(){
      istatus = 1;
      m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
      jtxtbatchnofr.requestFocus();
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
    * The form resets through ShowData only when update returns true; otherwise the typed input
    * stays on screen.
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
    * ShowData, which clears the input and sets view mode.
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
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JSeparator jSeparator3;
    private JTextField jtxtbatchnofr;
    private JTextField jtxtbatchnoto;
}
