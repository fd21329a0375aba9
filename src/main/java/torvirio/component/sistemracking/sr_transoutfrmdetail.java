/*
 * Lets the user split one transfer-out item line into batch lines and edits them straight in the
 * detail list held by o. The constructor fills the header labels, resets the edit markers and
 * calls showdata. showdata rebuilds the grid and the shown list, which maps each grid row to its
 * detail line. Committed cell edits reach the list through jTable1PropertyChange and checkdetail,
 * while F5 lookups, Insert and Delete in jTable1KeyPressed fill, add, mark or drop lines. Save
 * stops any open edit, requires the lines' total pieces to equal the header total, updates the
 * header and sets isconfirm before hiding the dialog.
 */
package torvirio.component.sistemracking;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import torvirio.Main;
import torvirio.common_function.common_functioncls;
import torvirio.component.BrowseData;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.racking.sr_batchlist.sr_batchlist;
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlist;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;
import torvirio.tablemodels.DateCellEditor;

public class sr_transoutfrmdetail extends JDialog {


    /**
     * Set to true only by Save after the totals match; Cancel, Escape and the close button leave
     * it false, and getIsconfirm reports it to the caller.
     */
    private Boolean isconfirm = false;
    /**
     * Still null while initComponents builds the table; the constructor then reads the
     * DefaultTableModel that setModel installed into this field.
     */
    DefaultTableModel model =null;
    /**
     * Holds the object passed to the constructor; its getDetail1() list is changed in place by the
     * handlers below, so edits remain even when the dialog is cancelled.
     */
    sr_transoutdetail1 o ;
     /**
      * Formats the header total and the totals label in the default locale with grouping, e.g.
      * 12500.0 shows as "12,500" in an English locale.
      */
     NumberFormat formater = NumberFormat.getNumberInstance();

    common_functioncls cf = new common_functioncls();
    sr_option so = new sr_option();
    /**
     * True while showdata refills the grid; jTable1PropertyChange does nothing while it is set.
     */
    Boolean onload= false;
    Main m =new Main();
    /** The detail line of each grid row, as the batch filter may show only some of the lines. */
    ArrayList<sr_transoutdetail2> shown = new ArrayList<sr_transoutdetail2>();
    /** Creates new form sr_transoutfrmdetail */
    public sr_transoutfrmdetail(sr_transoutdetail1 od) {
        // initComponents must run first: it creates jTable1 and installs the DefaultTableModel
        // that the next line reads.
        initComponents();
        model = (DefaultTableModel) jTable1.getModel();
        setLocationRelativeTo(null);
        so.initdatahidex("");
        o = od;
        // The item code filled here is also the item used by the F5 batch and rack lookups, and
        // the rack label set just below narrows the batch lookup when it is not empty.
        jTextField1.setText(o.getItemCode());
        jLabel11.setText(o.getDscription());
        jLabel6.setText(o.getRackNo());
        jLabel8.setText((formater.format(o.getTtlPcsQty())));
        // An empty filter lists every detail line. Each line's DocEntry is reset to 0 here, once,
        // so edit markers from an earlier opening are dropped. Later edits set 2 (changed) or 3
        // (deleted), and needtoupdate looks for 2.
        for (int i = 0; i < o.getDetail1().size(); i++) {
            o.getDetail1().get(i).setDocEntry(0);
        }
        showdata("");
    // The date editor goes on column 1 after the model is filled. Save stops whichever editor is
    // active, this one included.
    TableColumn bonuscolumn = jTable1.getColumnModel().getColumn(1);
         bonuscolumn.setCellEditor(new DateCellEditor());
    }

    /**
     * Rows are removed from the last index down, so each removeRow index stays valid; an empty
     * grid skips the loop.
     */
    private void ClearGrid()
    {
        int row = model.getRowCount();
        while(row>0)
        {
            row--;
            model.removeRow(row);
        }
    }
    /**
     * Rebuilds the grid from the detail list. A line is kept when the filter is empty or equals
     * its batch number or its line number, ignoring case; e.g. filter "3" keeps line number 3 and
     * any batch named "3".
     */
    private void showdata(String batchno)
    {
          // Raised before the grid is touched and lowered only at the end, so the whole refill is
          // ignored by the property handler.
          onload = true;
          ClearGrid();
          // shown is cleared together with the grid so its indices restart in step with the new
          // rows.
          shown.clear();
          int i= 0;
          for(i=0;i<o.getDetail1().size();i++)
          {
              Boolean bshow = false;
              if(batchno.equalsIgnoreCase("")){
                 bshow = true;
              }
              else{
                  if(o.getDetail1().get(i).getBatchNo().equalsIgnoreCase(batchno)
                    || o.getDetail1().get(i).getLineNum().toString().equalsIgnoreCase(batchno))
                  {
                      bshow = true;
                  }
              }
              // With a filter, table row k no longer has to match detail index k, so shown keeps
              // the detail line of each table row for the key and property handlers.
              if(bshow){
              // DefaultTableModel sizes the new row to its eight columns, so the array length
              // given here does not decide the row width.
              model.addRow(new Object[9]);
                  shown.add(o.getDetail1().get(i));
                  model.setValueAt(o.getDetail1().get(i).getBatchNo(), model.getRowCount()-1,0);
                  model.setValueAt(m.getConvertMySQLDate(o.getDetail1().get(i).getExpireDate()), model.getRowCount()-1,1);

                  model.setValueAt(o.getDetail1().get(i).getPltQty(), model.getRowCount()-1,2);
                  model.setValueAt(o.getDetail1().get(i).getInrQty(), model.getRowCount()-1,3);
                  model.setValueAt(o.getDetail1().get(i).getPcsQty(), model.getRowCount()-1,4);
                  model.setValueAt(o.getDetail1().get(i).getTtlPcsQty(), model.getRowCount()-1,5);
                  model.setValueAt(o.getDetail1().get(i).getRackNo(), model.getRowCount()-1,6);

                  // The line number goes into the last column, the hidden read-only Linenum
                  // column.
                  model.setValueAt(o.getDetail1().get(i).getLineNum(), model.getRowCount()-1,model.getColumnCount()-1);
                 
              }
          }
          // Only when at least one row exists is the first row's total-pieces cell selected and
          // focused; with no rows, jTable1FocusGained adds a blank row later.
          if(model.getRowCount()>0)
          {
          selectCell(0,5);
          scrollToLast(0);
          jTable1.requestFocus();
          }
          // Totals cover the whole detail list, not just the filtered rows.
          calculatetotal();
          onload = false;
    }
    /**
     * Scrolls the first cell of the given row into view; showdata passes 0 so the top row is
     * visible after a refill.
     */
    private void scrollToLast(int lastRow) {

        Rectangle rec=jTable1.getCellRect(lastRow,0,true);
        jTable1.scrollRectToVisible(rec);

    }
    /** The index in the detail list of the line shown in table row row. */
    private int lineat(int row)
    {
        // Gives -1 when the line is no longer in the list, and ArrayList.get throws when row is
        // past shown, which is why the property handler runs checkdetail before calling this.
        return o.getDetail1().indexOf(shown.get(row));
    }
    /**
     * A -1 from an empty selection is skipped instead of being passed to the table's selection.
     */
    private void selectCell(int row,int col){
        if(row!=-1 && col!=-1) {
            jTable1.setRowSelectionInterval(row,row);
            jTable1.setColumnSelectionInterval(col,col);
        }


    }
    /**
     * @return the isconfirm
     */
    public Boolean getIsconfirm() {
        return isconfirm;
    }

    /**
     * @param isconfirm the isconfirm to set
     */
    public void setIsconfirm(Boolean isconfirm) {
        this.isconfirm = isconfirm;
    }


// Table that selects the whole cell text when editing starts
class selectallJTable extends JTable{

     /**
      * Installs SelectAll for Object-class columns. JTable looks renderers up by column class and
      * then its superclasses, so this one reaches the String columns 0, 1 and 6, while the Integer
      * columns keep JTable's built-in Number renderer.
      */
     public selectallJTable(AbstractTableModel dataModel) {
        super( dataModel );

        TableCellRenderer highlightRenderer = new SelectAll();
        setDefaultRenderer( Object.class, highlightRenderer );
    }

    @Override
    public boolean editCellAt(int row, int column, EventObject e) {
      // The edit is started first; only then does getEditorComponent return the component just
      // installed, or null if editing did not start.
      boolean result = super.editCellAt(row, column, e);
      Component editor = getEditorComponent();

      if (editor != null) {
        // A combo box editor holds its text field inside its own editor, so that inner component
        // is the one whose text gets selected.
        if (editor instanceof JComboBox) {
           JComboBox box = (JComboBox)editor;
           editor = box.getEditor().getEditorComponent();
         }

         if (editor instanceof JTextComponent) {
           final JTextComponent tc = (JTextComponent)editor;
           // With all text selected the first typed key replaces the old value, e.g. typing 5 into
           // a cell holding 120 leaves 5.
           tc.selectAll();
         }
       }


      return result;
    }
         /**
          * Renderer that remembers the focus flag of the last getTableCellRendererComponent call
          * so paintComponent can draw the focused cell differently.
          */
         class SelectAll extends DefaultTableCellRenderer
    {
        private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
        private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
        private boolean cellHasFocus;

        public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // One renderer instance paints every cell, so the stored flag describes only the cell
            // being painted now.
            cellHasFocus = hasFocus;
            return this;
        }

        protected void paintComponent(Graphics g)
        {
            // Only a focused cell with text gets the black border and the selection-colour fill,
            // which spans the label's preferred width rather than the whole cell;
            // super.paintComponent then draws the label.
            if (cellHasFocus && !getText().equals(""))
            {
                setBorder(editBorder);
                g.setColor(selectionBackground);
                g.fillRect(0, 0, getPreferredSize().width, getSize().height);
            }

            super.paintComponent(g);
        }
    }



}
// Sets the width of a table column.
  private void setColumnWidth(Integer ColumnIdx,Integer Width)
          {
              // Min width 0 with max and preferred both set to Width holds the column at Width
              // while still letting it shrink; Width 0 hides a column the way Linenum is hidden.
              TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
              column.setMinWidth(0);
              column.setMaxWidth(Width);
              column.setPreferredWidth(Width);
          }

 /**
  * Each call installs a new renderer. Center is applied after right, so true for both ends
  * centered, and false for both keeps the renderer's default alignment.
  */
 private void renderColumn(Integer ColumnIdx,Boolean RightAlignment,Boolean CenterAlignment)
      {
             jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer(){
              public Component getTableCellRendererComponent
              (JTable table, Object value, boolean isSelected,boolean hasFocus, int row, int column) {
               if(RightAlignment)
                   setHorizontalAlignment( SwingConstants.RIGHT );
                if(CenterAlignment)
                    setHorizontalAlignment( SwingConstants.CENTER);
             return super.getTableCellRendererComponent
            (table, value, isSelected, hasFocus, row, column);
             }
            });
      }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jTextField1 = new JTextField();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jTextField2 = new JTextField();
        jLabel13 = new JLabel();
        jButton1 = new JButton();
        jScrollPane1 = new JScrollPane();
        // model is null at this point; JTable then builds its own default model, which the
        // setModel call below replaces.
        jTable1 = new selectallJTable(model);
        jLabel15 = new JLabel();
        jButton2 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel4.setText(":: Stock In Information");

        jLabel5.setFont(new Font("Dialog", 1, 10));
        jLabel5.setText("Item Code");

        jTextField1.setFont(new Font("Dialog", 1, 12));
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jLabel6.setText("RackNo");

        jLabel7.setFont(new Font("Dialog", 1, 10));
        jLabel7.setText("Rack No");

        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("TtlPcs");

        jLabel9.setFont(new Font("Dialog", 1, 10));
        jLabel9.setText("Total Pcs");

        jLabel10.setFont(new Font("Dialog", 1, 10));
        jLabel10.setText("Description");

        jLabel11.setText("Desciption");

        jLabel12.setFont(new Font("Dialog", 1, 10));
        jLabel12.setText("Type/Scan Item");

        jTextField2.setFont(new Font("Dialog", 1, 12));
        jTextField2.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
        });
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });

        jLabel13.setFont(new Font("Dialog", 1, 10));
        jLabel13.setText("Item Desription");

        jButton1.setFont(new Font("Dialog", 1, 10));
        jButton1.setMnemonic(KeyEvent.VK_C);
        jButton1.setText("Save");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jTable1.setFont(new Font("Dialog", 1, 10));
        // The four empty starter rows are removed by showdata's ClearGrid when the constructor
        // runs. Column classes pick the editors: Integer columns get JTable's number editor, which
        // will not commit text that is not a number.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Batch No", "Expired Date", "Palet Qty", "Inner Qty", "Pcs Qty", "Ttl Pcs Qty", "RackNo", "Linenum"
            }
        ) {
            Class[] types = new Class [] {
                String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class
            };
            boolean[] canEdit = new boolean [] {
                true, true, true, true, true, true, true, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            // Only Linenum, the last column, is read-only; it holds the LineNum that showdata
            // writes.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Typing in a cell moves focus into the editor, so selectallJTable's select-all applies to
        // the editor that takes the keystroke.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // Fires for any table property; JTable reports a tableCellEditor change when an edit
        // starts and when it stops, and that is how committed cell values reach
        // jTable1PropertyChange.
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);
        jTable1.getColumnModel().getColumn(0).setResizable(false);
        // Zero min, preferred and max width hide Linenum from view while it stays in the model.
        jTable1.getColumnModel().getColumn(7).setMinWidth(0);
        jTable1.getColumnModel().getColumn(7).setPreferredWidth(0);
        jTable1.getColumnModel().getColumn(7).setMaxWidth(0);

        jLabel15.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel15.setText("Total : 0");

        jButton2.setFont(new Font("Dialog", 1, 10));
        jButton2.setMnemonic(KeyEvent.VK_C);
        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 647, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 133, Short.MAX_VALUE)
                            .addComponent(jLabel5, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                            .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                                        .addGap(223, 223, 223))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                                        .addPreferredGap(ComponentPlacement.RELATED)))
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap())
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                                        .addGap(18, 18, 18))))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 337, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 445, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(jLabel7))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(jLabel9)
                    .addComponent(jLabel10)
                    .addComponent(jLabel11))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12)
                    .addComponent(jLabel13))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jLabel15)
                    .addComponent(jButton2))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter applies the search box as the grid filter. An empty box clears the description and
     * lists all lines; otherwise the item description is looked up from the raw text and shown if
     * found, and the trimmed text filters rows by batch or line number.
     */
    private void jTextField2KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            item i = new item(false);
            if(jTextField2.getText().equalsIgnoreCase("")) {
                jLabel13.setText("");
                this.showdata(jTextField2.getText().trim());
            }
            else
            {
                if (i.InitData(jTextField2.getText())) {
                    jLabel13.setText(i.getDscription());
                } else {
                    jLabel13.setText("");
                }
              this.showdata(jTextField2.getText().trim());
            }
       }
    }//GEN-LAST:event_jTextField2KeyReleased
/**
 * Sums the four quantity fields over the whole detail list, so a filtered grid still shows full
 * totals, and lines marked deleted add nothing once Delete has zeroed them. E.g. lines of 2
 * pallets with 120 total pieces and 1 pallet with 60 give "Total Plt: 3" and "Qty :180".
 */
private void calculatetotal() {
          Double ttlqty =new Double(0);
          Double ttlplt =new Double(0);
          Double ttlinr =new Double(0);
          Double ttlpcs =new Double(0);
          int i = 0;
          for(i=0;i<o.getDetail1().size();i++)
          {
                ttlqty += o.getDetail1().get(i).getTtlPcsQty();
                ttlplt += o.getDetail1().get(i).getPltQty();
                ttlinr += o.getDetail1().get(i).getInrQty();
                ttlpcs += o.getDetail1().get(i).getPcsQty();
          }
           jLabel15.setText("Total Plt: " + formater.format(ttlplt) + "        Inr: " + formater.format(ttlinr) + "        Pcs: " + formater.format(ttlpcs) + "        Qty :" + formater.format(ttlqty) + "   ");
    }
    private void jTable1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
           Integer row = jTable1.getSelectedRow();
           Integer col = jTable1.getSelectedColumn();

           if(row>-1)
        {

            // Up on the first row leaves the grid for the search box.
            if (evt.getKeyCode() == KeyEvent.VK_UP && row.equals(0) ) {
                jTextField2.requestFocus();
            }
            if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                evt.consume();
                jTextField2.requestFocus();
            }
            if (evt.getKeyCode() == (KeyEvent.VK_ALT + KeyEvent.VK_C)) {
                evt.consume();
            }
            // Insert appends a blank row with the default expiry date and selects its batch cell;
            // the row gets no detail line until checkdetail runs for it on the first committed
            // edit or F5 pick.
            if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
                evt.consume();
                model.addRow(new Object[model.getColumnCount()-1]);
                model.setValueAt(m.getConvertMySQLDate(so.getExpireDateDefault()), model.getRowCount()-1,1);
                selectCell(model.getRowCount()-1,0);
            }
             // A row showing a saved line (LineNum above 0) is kept but marked 3 with zero
             // quantities, and o is marked 2; checkdetail then keeps it at zero. Any other row is
             // removed from the grid and, if it has a line, from the detail list too.
             if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
                evt.consume();
                // The size check covers rows added by Insert that have no line in shown yet.
                if(row < shown.size() && shown.get(row).getLineNum()>0)
                {
                    shown.get(row).setDocEntry(3);
                    o.setDocEntry(2);
                    shown.get(row).setPltQty(new Double(0));
                    shown.get(row).setInrQty(new Double(0));
                    shown.get(row).setPcsQty(new Double(0));
                    shown.get(row).setTtlPcsQty(new Double(0));
                    model.setValueAt(0, row,2);
                    model.setValueAt(0, row,3);
                    model.setValueAt(0, row,4);
                    model.setValueAt(0, row,5);
                    calculatetotal();
                }
                else
                {
                     model.removeRow(row);
                     // intValue() picks remove(int index); passing the Integer itself would call
                     // remove(Object) and remove nothing. The line that shown gives up is then
                     // dropped from the list.
                     if(row < shown.size())
                     o.getDetail1().remove(shown.remove(row.intValue()));
                }

            }
            // F5 opens a lookup for the selected cell: column 0 picks a batch, column 6 picks a
            // rack for the row's batch.
            if (evt.getKeyCode() == KeyEvent.VK_F5) {
                evt.consume();
                String swhscode = o.getWhsCode();
                if( col.intValue() == 0)
                {
                    // Only batches of this item in o's warehouse with pieces left are offered; a
                    // non-empty rack label adds a rack condition. Each value passes through
                    // sqlText before it is placed inside quotes.
                    String filter = "itemcode='" + sqlText(jTextField1.getText()) + "' and whscode='" + sqlText(swhscode) + "'and piecesamt>0";
                    if(!jLabel6.getText().trim().equalsIgnoreCase(""))
                    {
                        filter = "itemcode='" + sqlText(jTextField1.getText()) + "' and whscode='" + sqlText(swhscode) + "'and piecesamt>0 and rackno='" + sqlText(jLabel6.getText()) + "'";
                    }
                    BrowseData bd = new BrowseData("sr_batchlistforuse",filter);
                    bd.setModal(true);
                    bd.setVisible(true);
                    if (bd.getValue() != "")
                    {
                        model.setValueAt(bd.getValue(), row, 0);
                        sr_itembatchlist s = new sr_itembatchlist();
                        if(s.initdata(swhscode, jTextField1.getText(), bd.getValue(), bd.getSecondValue()))
                        {
                            model.setValueAt(m.getConvertMySQLDate(s.getExpireDate()), row, 1);
                            Double piecesamt = s.getPiecesAmt();
                            // The pieces taken from a batch are capped at o's total pieces; e.g. a
                            // batch holding 500 pieces on a 120-piece line fills 120.
                            if(piecesamt>o.getTtlPcsQty())
                            {
                                piecesamt = o.getTtlPcsQty();
                            }
                            model.setValueAt(piecesamt, row, 5);
                            model.setValueAt(s.getRackNo(), row, 6);
                        }
                        bd.dispose();
                        // model.setValueAt raises no property change, so checkdetail is called
                        // here to copy the filled row into its line; recalculateqty is then called
                        // on that line and its pallet, inner and piece values are written to
                        // columns 2 to 4.
                        checkdetail(row);
                        // checkdetail has just appended a line for row if it had none, so
                        // shown.get(row) finds it.
                        sr_transoutdetail2 od2 = shown.get(row);
                        od2.recalculateqty();
                        model.setValueAt(od2.getPltQty(),row,2);
                        model.setValueAt(od2.getInrQty(),row,3);
                        model.setValueAt(od2.getPcsQty(),row,4);
                    }
                }
                 if( col.intValue() == 6)
                 {
                     // The rack lookup is limited to the batch already in column 0 of this row.
                     String sbatchno = cf.tostring(jTable1.getValueAt(row,0));
                     BrowseData bd = new BrowseData("sr_itembatchlist",
                        "itemcode='" + sqlText(jTextField1.getText()) + "' and whscode='" + sqlText(swhscode) + "' and batchno='" + sqlText(sbatchno) + "'and piecesamt>0");
                    bd.setModal(true);
                    bd.setVisible(true);
                    if (bd.getValue() != "")
                    {
                        model.setValueAt(bd.getValue(), row, 6);
                        bd.dispose();
                        // As with the batch pick, checkdetail copies the new rack into the line
                        // because setValueAt raises no property change.
                        checkdetail(row);
                    }
                 }
            }
          }

    }//GEN-LAST:event_jTable1KeyPressed

    // Escapes a value for use inside a quoted SQL string literal.
    private String sqlText(String value) {
        // A null passes through as null, which string concatenation then turns into the text null
        // inside the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes and single quotes are both doubled, so O'Neil\x becomes O''Neil\\x and the
        // quote stays inside the literal.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Up and Down move between the item field, this box and the grid; Escape closes the dialog
     * with isconfirm still false.
     */
    private void jTextField2KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTextField1.requestFocus();
        }
         if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jTable1.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            setVisible(false);
            dispose();
        }
    }//GEN-LAST:event_jTextField2KeyPressed

    private void jTextField1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyPressed

         if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jTextField2.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            setVisible(false);
            dispose();
        }
    }//GEN-LAST:event_jTextField1KeyPressed

    /**
     * Selecting the whole text on focus lets the next scan or typed code replace the previous one.
     */
    private void jTextField2FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusGained
        jTextField2.setSelectionStart(0);
        jTextField2.setSelectionEnd(jTextField2.getText().length());

    }//GEN-LAST:event_jTextField2FocusGained

    private void jTable1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased

    }//GEN-LAST:event_jTable1KeyReleased

    /**
     * True as soon as one detail line carries marker 2, which edits to saved lines set; lines
     * marked 3 or still 0 do not count.
     */
    private Boolean needtoupdate()
    {
        int i= 0;
        for(i=0;i<o.getDetail1().size();i++)
        {
            if(o.getDetail1().get(i).getDocEntry().equals(2))
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Adds TtlPcsQty over every line, deleted ones included at zero, and requires the sum to equal
     * o's total exactly; e.g. a total of 100 with lines of 60 and 30 gives 90, shows the "less
     * than" message and returns false.
     */
    private Boolean istotalequals()
    {
        double ttlpcsamt = 0.0;
        int i= 0;
        for(i=0;i<o.getDetail1().size();i++)
        {
            ttlpcsamt +=  o.getDetail1().get(i).getTtlPcsQty();
        }

        if(ttlpcsamt>o.getTtlPcsQty())
        {
            JOptionPane.showMessageDialog(this, "Total Batch Entry is greater than Total Pcs");
            return false;
        }
        else if(ttlpcsamt<o.getTtlPcsQty())
        {
            JOptionPane.showMessageDialog(this, "Total Batch Entry is less than Total Pcs");
            return false;
        }
        return true;

    }
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
         // Commits any open edit first, so its value reaches the detail list before the totals are
         // checked. The table's active editor is stopped, whichever column it is on.
         if (jTable1.isEditing()) {
             jTable1.getCellEditor().stopCellEditing();
         }

        // On a mismatch nothing else happens; the message has already been shown and the dialog
        // stays open.
        if(istotalequals()) {
            // o is marked changed only when it has a LineNum above 0.
            if(o.getLineNum()>0) {
                o.setDocEntry(2);
            }
            o.gettotalfromdetail();
            // An empty rack label takes the rack of the first detail line; otherwise the label's
            // rack is kept.
            if (jLabel6.getText().trim().equalsIgnoreCase("")){
                o.setRackNo(o.getDetail1().get(0).getRackNo());
            }
            else
            {
               o.setRackNo(jLabel6.getText());
            }
            isconfirm = true;
            // The dialog is hidden, not disposed, and getIsconfirm now returns true.
            this.setVisible(false);
        }

    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Runs on every table property change outside showdata: it first copies the selected row into
     * its line with checkdetail, then handles the selected column.
     */
    private void jTable1PropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
      if(!onload)
      {
        int row = jTable1.getSelectedRow();
        int col = jTable1.getSelectedColumn();
        if (row>-1) {
            // Copying first also gives a new row its line in shown, so lineat(row) further down
            // finds it.
            checkdetail(row);
        }

         // A non-empty batch is cleared with a warning only when the item code is empty and
         // sr_batchlist.InitData does not find the batch; the && order means the lookup runs only
         // in that case.
         if(col == 0)
         {
            String batchno = cf.tostring(jTable1.getValueAt(row, col));

            sr_batchlist sb = new sr_batchlist();
            if(!batchno.equalsIgnoreCase("") && jTextField1.getText().equalsIgnoreCase("") && !sb.InitData(jTextField1.getText(), batchno))
            {
                JOptionPane.showMessageDialog(this, "waring rackno cannt be empty");
                jTable1.setValueAt("", row, col);
            }
         }
         if(col== 2)
         {
            cf.toInt(cf.tostring(jTable1.getValueAt(row,model.getColumnCount()-1))).intValue();
            Double qty = cf.toDbl(cf.tostring(jTable1.getValueAt(row,2)));
            int ifind = lineat(row);
            if(ifind> -1)
            {
                if(!qty.equals(o.getDetail1().get(ifind).getTtlPcsQty())){
                    o.getDetail1().get(ifind).setDocEntry(2);
                    o.getDetail1().get(ifind).setPltQty(qty);
                    o.getDetail1().get(ifind).reverse();
                    // jTable1.setValueAt writes through the model and raises no property change,
                    // so these write-backs do not re-enter this handler.
                    jTable1.setValueAt(o.getDetail1().get(ifind).getPltQty(), row,2);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getInrQty(), row,3);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getPcsQty(), row,4);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getTtlPcsQty(), row,5);
                }
            }
            // Totals refresh even when the value matched and nothing changed.
            calculatetotal();
            
         }
         if(col== 3)
         {
            cf.toInt(cf.tostring(jTable1.getValueAt(row,model.getColumnCount()-1))).intValue();
            Double qty = cf.toDbl(cf.tostring(jTable1.getValueAt(row,3)));
            int ifind = lineat(row);
            if(ifind> -1)
            {
                if(!qty.equals(o.getDetail1().get(ifind).getTtlPcsQty())){
                    o.getDetail1().get(ifind).setDocEntry(2);
                    o.getDetail1().get(ifind).setInrQty(qty);
                    o.getDetail1().get(ifind).reverse();
                    jTable1.setValueAt(o.getDetail1().get(ifind).getPltQty(), row,2);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getInrQty(), row,3);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getPcsQty(), row,4);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getTtlPcsQty(), row,5);
                }
            }
            calculatetotal();
         }
         if(col== 4)
         {
            cf.toInt(cf.tostring(jTable1.getValueAt(row,model.getColumnCount()-1))).intValue();
            Double qty = cf.toDbl(cf.tostring(jTable1.getValueAt(row,4)));
            int ifind = lineat(row);
            if(ifind> -1)
            {
                if(!qty.equals(o.getDetail1().get(ifind).getTtlPcsQty())){
                    o.getDetail1().get(ifind).setDocEntry(2);
                    o.getDetail1().get(ifind).setPcsQty(qty);
                    o.getDetail1().get(ifind).reverse();
                    jTable1.setValueAt(o.getDetail1().get(ifind).getPltQty(), row,2);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getInrQty(), row,3);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getPcsQty(), row,4);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getTtlPcsQty(), row,5);
                }
            }
           calculatetotal();
        }
         // Total pieces work the other way round: the new total is stored, recalculateqty is
         // called on the line, and its pallet, inner and piece values fill columns 2 to 4.
         if(col== 5)
         {
            cf.toInt(cf.tostring(jTable1.getValueAt(row,model.getColumnCount()-1))).intValue();
            Double qty = cf.toDbl(cf.tostring(jTable1.getValueAt(row,5)));
            int ifind = lineat(row);
            if(ifind> -1)
            {
                if(!qty.equals(o.getDetail1().get(ifind).getTtlPcsQty())){
                    o.getDetail1().get(ifind).setDocEntry(2);
                    o.getDetail1().get(ifind).setTtlPcsQty(qty);
                    o.getDetail1().get(ifind).recalculateqty();
                    jTable1.setValueAt(o.getDetail1().get(ifind).getPltQty(), row,2);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getInrQty(), row,3);
                    jTable1.setValueAt(o.getDetail1().get(ifind).getPcsQty(), row,4);
                }
            }
           calculatetotal();
        }
      }
    }//GEN-LAST:event_jTable1PropertyChange

    /**
     * An empty grid, e.g. after a filter that matched nothing, gets a blank row with the default
     * expiry date and its batch cell selected as soon as the table gains focus.
     */
    private void jTable1FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
           if(model.getRowCount()==0)
           {
                model.addRow(new Object[model.getColumnCount()-1]);
                 selectCell(model.getRowCount()-1,0);
                model.setValueAt(m.getConvertMySQLDate(so.getExpireDateDefault()), model.getRowCount()-1,1);
           }
    }//GEN-LAST:event_jTable1FocusGained

    /**
     * Hides without setting isconfirm; changes the handlers already wrote into the detail lines
     * are not undone.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
       this.setVisible(false);
    }//GEN-LAST:event_jButton2ActionPerformed
/**
 * Copies table row row into the detail line it shows. If row is past the shown lines, a new line is
 * added to the list and to shown.
 */
private void checkdetail(Integer row)
    {
      // A fresh line is made up front and used only when row has no line in shown yet.
      sr_transoutdetail2 od = new sr_transoutdetail2();
      // Earlier grid rows with no line yet are copied first, so shown stays aligned with the
      // grid and one line is appended here.
      if (row > shown.size()) {
        checkdetail(row - 1);
      }
      // E.g. with 3 lines in shown, checkdetail(5) first runs for 4, which runs for 3; row 3
      // appends, then 4, then 5, leaving 6 entries in shown.
      if (row > shown.size() - 1)
      {

        this.o.getDetail1().add(od);
        shown.add(od);
      } else {

        od = shown.get(row);
      }
       // A line marked deleted keeps zero quantities whatever the grid shows; any other line takes
       // all seven visible grid columns, converted through cf, plus Uom2 and Uom4 from o.
       if (od.getDocEntry().intValue() != 3) {
        od.setUom2(this.o.getUom2());
        od.setUom4(this.o.getUom4());

        od.setBatchNo(cf.tostring(model.getValueAt(row, 0)));
        od.setExpireDate(m.getMySQLDateFormate(cf.tostring(model.getValueAt(row, 1))));
        od.setPltQty(cf.toDbl(cf.tostring(model.getValueAt(row, 2))));
        od.setInrQty(cf.toDbl(cf.tostring(model.getValueAt(row, 3))));
        od.setPcsQty(cf.toDbl(cf.tostring(model.getValueAt(row, 4))));
        od.setTtlPcsQty(cf.toDbl(cf.tostring(model.getValueAt(row, 5))));
        od.setRackNo(cf.tostring(model.getValueAt(row, 6)));
        // Only a saved line (LineNum above 0) is marked 2; a new line keeps its marker.
        if (od.getLineNum() > 0) {
          od.setDocEntry(2);
        }
      }
      else
      {
        od.setPltQty(new Double(0));
        od.setInrQty(new Double(0));
        od.setPcsQty(new Double(0));
        od.setTtlPcsQty(new Double(0));
      }
      // od is already in the list, so this puts it back at its own index; a line missing from the
      // list gives -1 and set throws.
      this.o.getDetail1().set(lineat(row), od);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel15;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    // End of variables declaration//GEN-END:variables

}
