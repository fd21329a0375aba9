/*
 * Shows one buffer splitting process log in a dialog and lets the user run repairs on its modules.
 * The constructor builds the widgets and keeps the setting and log objects. It then loads the
 * log's detail collection and writes one row per module into the Overview table, with the Repair
 * box pre-ticked for four delivery and picking modules. The Repair button repairs either the
 * module chosen in the combo box, when the check box is ticked, or each ticked row in turn, and
 * both paths reload the table afterwards. A second tab holds a comparison table of MB and SAI pick
 * quantities, filled from a separate collection.
 */
package torvirio.component.sistemracking.buffermb;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import torvirio.objectclasses.racking.bufferingmb.comparepicksaimbcls;
import torvirio.objectclasses.racking.bufferingmb.comparepicksaimbclscol;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferintransactionlogdetailclscol;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferintransactionsettingtabelcls;
import torvirio.objectclasses.racking.bufferingmb.sr_buffermbintransactionprocesslogcls;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlogdetailcls;

/**
 * Holds the setting, the log and the loaded detail collection as shared state; every load goes
 * through refreshdata, which replaces the collection and redraws the Overview grid.
 */
public class popbufferprocesslog extends javax.swing.JDialog {

    /**
     * Starts false and is read and written only through getIsconfirm and setIsconfirm.
     */
    private Boolean isconfirm = false;
    /**
     * Table models of jTable1 and jTable2, fetched in the constructor after initComponents has
     * installed DefaultTableModel subclasses; they are null until then.
     */
    DefaultTableModel model = null;
    DefaultTableModel modelcom = null;
    sr_bufferintransactionsettingtabelcls oset;
    sr_buffermbintransactionprocesslogcls olog;
    /**
     * Detail rows of olog, rebuilt on each refreshdata; showdata reads it by index.
     */
    sr_bufferintransactionlogdetailclscol obj;
    /**
     * Source rows for the comparison tab, read by showdatacompare; it must be set before that
     * method runs, because the method calls size() on it.
     */
    comparepicksaimbclscol ocompare;
    /**
     * Set to true when showdata begins filling the Overview grid.
     */
    Boolean onload = false;
    torvirio.Main m = new torvirio.Main();

    /**
     * Order matters here. initComponents must run first so that jLabel4 and the tables exist, and
     * the models are read only after setModel has replaced them. refreshdata then needs olog
     * assigned. The label shows the log's id and replaces the initial title set in initComponents.
     */
    public popbufferprocesslog(sr_bufferintransactionsettingtabelcls oset, sr_buffermbintransactionprocesslogcls olog) {
        initComponents();
        this.setLocationRelativeTo(null);
        this.oset = oset;
        this.olog = olog;
        jLabel4.setText(" : : Buffer Spliting Process Log (ID:" + olog.getId() + ")");
        model = (DefaultTableModel) jTable1.getModel();
        modelcom = (DefaultTableModel) jTable2.getModel();
        refreshdata();
    }

    /**
     * A new collection is built from olog on each call, so repairs show up after a reload. If
     * initdata returns false, the grid is left as it was; on the first load that means the four
     * empty rows created in initComponents stay visible.
     */
    private void refreshdata() {
        this.obj = new sr_bufferintransactionlogdetailclscol(this.olog);
        if (obj.initdata()) {
            showdata();
        }
    }

    /**
     * Removes rows from the last index down, so earlier indices stay valid as rows shift; with 3
     * rows it removes 2, then 1, then 0. With zero rows it does nothing.
     */
    private void ClearGrid(DefaultTableModel omodel) {
        int row = omodel.getRowCount();
        while (row > 0) {
            --row;
            omodel.removeRow(row);
        }
    }

    /**
     * Each detail becomes one row, appended as an array of nulls sized to the column count and
     * then filled cell by cell, so getRowCount() - 1 is always the row just added.
     */
    private void showdata() {
        onload = true;
        ClearGrid(model);
        int i = 0;
        for (i = 0; i < obj.size(); ++i) {
            sr_bufferreturnlogdetailcls o = obj.get(i);
            model.addRow(new Object[model.getColumnCount()]);
            // The match ignores case, so "mbdlv" also starts ticked, while any other module, such
            // as MBINTRAN, starts unticked. A null module name would throw here, because
            // equalsIgnoreCase is called on it.
            if (o.getModulname().equalsIgnoreCase("MBDLV") || o.getModulname().equalsIgnoreCase("WMSDLV") || o.getModulname().equalsIgnoreCase("WMSMBPICK") || o.getModulname().equalsIgnoreCase("SAIPREC")) {
                model.setValueAt(true, model.getRowCount() - 1, 0); //select
            } else {
                model.setValueAt(false, model.getRowCount() - 1, 0); //select
            }
            model.setValueAt(o.getModulname(), model.getRowCount() - 1, 1);//module
            model.setValueAt(o.getDocnum(), model.getRowCount() - 1, 2);//docnum
            model.setValueAt(o.getTtlitem(), model.getRowCount() - 1, 3);//total items
            model.setValueAt(o.getTtlqty(), model.getRowCount() - 1, 4);//total quantity
        }
    }

    /**
     * getCellRect with includeSpacing true covers the whole cell area in column 0;
     * scrollRectToVisible asks the enclosing scroll pane to bring that area into view.
     */
    private void scrollToLast(int lastRow) {
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }

    /**
     * JTable reports -1 for no selection, so that value leaves the current selection untouched;
     * otherwise row and column selection are each narrowed to the single given index.
     */
    private void selectCell(int row, int col) {
        if (row != -1 && col != -1) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }

    public Boolean getIsconfirm() {
        return isconfirm;
    }

    public void setIsconfirm(Boolean isconfirm) {
        this.isconfirm = isconfirm;
    }

    /**
     * Writes rows at index i, which lines up with the row just added only because the grid is
     * cleared first.
     */
    private void showdatacompare() {
        ClearGrid(modelcom);
        int i = 0;
        for (i = 0; i < ocompare.size(); ++i) {
            comparepicksaimbcls o = ocompare.get(i);
            this.modelcom.addRow(new Object[this.modelcom.getColumnCount()]);
            this.modelcom.setValueAt(o.getItemcode(), i, 0);//itemcode
            this.modelcom.setValueAt(o.getItemname(), i, 1);//itemname
            this.modelcom.setValueAt(o.getQtymb(), i, 2);//qty mb
            this.modelcom.setValueAt(o.getQtysai(), i, 3);//qty sai
            // Variant is MB minus SAI as ints: QtyMB 10 and QtySAI 7 give 3, and 7 against 10
            // gives -3.
            this.modelcom.setValueAt(o.getQtymb().intValue() - o.getQtysai().intValue(), i, 4);//variant
        }
    }

    /**
     * Cell editors in this JTable select their whole text when editing starts, so typing replaces
     * the value instead of appending to it. SelectAll is installed as the Object renderer. Columns
     * typed Boolean or Integer keep JTable's own class renderers, so SelectAll draws only columns
     * whose class falls back to Object, such as String.
     */
    @SuppressWarnings("unchecked")
    class selectallJTable extends JTable {

        public selectallJTable(AbstractTableModel dataModel) {
            super(dataModel);
            TableCellRenderer highlightRenderer = new SelectAll();
            this.setDefaultRenderer(Object.class, highlightRenderer);
        }

        @Override
        public boolean editCellAt(int row, int column, java.util.EventObject e) {
            // The editor component exists only after super.editCellAt has started editing, so the
            // lookup must come after that call; the result is returned unchanged.
            boolean result = super.editCellAt(row, column, e);
            java.awt.Component editor = this.getEditorComponent();
            if (editor != null) {
                // combo editor:
                if (editor instanceof JComboBox) {
                    // An editable combo box edits through an inner component, so the text
                    // selection is applied to that component instead.
                    editor = ((JComboBox<?>) editor).getEditor().getEditorComponent();
                }
                if (editor instanceof JTextComponent) {
                    ((JTextComponent) editor).selectAll();
                }
            }
            return result;
        }

        /**
         * Paints a focused, non-empty cell with a black line border and the text-field selection
         * colour behind its text, so it looks like selected text in an editor.
         */
        class SelectAll extends DefaultTableCellRenderer {

            private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
            private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
            /**
             * One renderer instance draws every cell, so the focus flag of the cell being painted
             * is saved here between the render call and paintComponent.
             */
            private boolean cellHasFocus;

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                // The super call sets the text, colours and border for this cell, which also
                // clears the black border left by a previously focused cell.
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                this.cellHasFocus = hasFocus;
                return this;
            }

            @Override
            protected void paintComponent(Graphics g) {
                // paint focus-border (mimic the text cursor)
                if (cellHasFocus && !this.getText().equals("")) {
                    this.setBorder(editBorder);
                    g.setColor(selectionBackground);
                    // The fill spans only the preferred width, roughly the text length, not the
                    // full cell, so it hugs the text like a selection.
                    g.fillRect(0, 0, this.getPreferredSize().width, this.getSize().height);
                }
                // paint text
                super.paintComponent(g);
            }
        }
    }

    /**
     * Sets the maximum and preferred widths to Width and the minimum to 0, so the user can resize
     * the column only between 0 and Width, and a Width of 0 collapses it. Applies to jTable1 only.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
   }

    /**
     * Installs a renderer for one jTable1 column. Both flags are unboxed, so neither may be null.
     * If both are true, centre wins because it is applied second; if both are false, the renderer
     * keeps DefaultTableCellRenderer's default alignment.
     */
    private void renderColumn(Integer ColumnIdx, Boolean RightAlignment, Boolean CenterAlignment) {

        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value,
                    boolean isSelected, boolean hasFocus, int row, int column) {
                if (RightAlignment == true) {
                    setHorizontalAlignment(JLabel.RIGHT);
                }
                if (CenterAlignment == true) {
                    setHorizontalAlignment(JLabel.CENTER);
                }

                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });

    }

    /**
     * Builds and lays out the widgets. Each table starts with four empty rows and a model that
     * fixes its column classes and which cells are editable.
     */
    private void initComponents() {

        jLabel4 = new JLabel();
        jButton1 = new JButton();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        // The table is created with the model field while it is still null; the setModel call
        // below installs the real model.
        jTable1 = new selectallJTable(model);
        jPanel2 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jTable2 = new selectallJTable(model);
        jcmbrepairwhat = new JComboBox<>();
        jButton2 = new JButton();
        jCheckBox1 = new JCheckBox();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        jLabel4.setFont(new Font("Dialog", Font.BOLD, 12)); // NOI18N
        jLabel4.setText(" : : Return Process Log");

        jButton1.setText("Repair");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);

        jTable1.setFont(new Font("Dialog", Font.BOLD, 10)); // NOI18N
        jTable1.setModel(new DefaultTableModel(new Object[][]{
            {null, null, null, null, null},
            {null, null, null, null, null},
            {null, null, null, null, null},
            {null, null, null, null, null}
        },
        new String[]{
            "Repair", "Modul", "Docnum", "Item Counted", "Ttl Quantity"
        }) {
            // Typing the Repair column as Boolean makes JTable render and edit it as a check box,
            // and it is the only editable column.
            Class[] types = new Class[]{
                Boolean.class, String.class, Integer.class, Integer.class, Integer.class
            };
            boolean[] canEdit = new boolean[]{
                true, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);
        // Equal minimum, preferred and maximum widths pin the Repair column to 70 pixels.
        jTable1.getColumnModel().getColumn(0).setMinWidth(70);
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(70);
        jTable1.getColumnModel().getColumn(0).setMaxWidth(70);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 665, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("Overview", jPanel1);

        jTable2.setFont(new Font("Dialog", Font.BOLD, 10)); // NOI18N
        jTable2.setModel(new DefaultTableModel(new Object[][]{
            {null, null, null, null, null},
            {null, null, null, null, null},
            {null, null, null, null, null},
            {null, null, null, null, null}
        },
        new String[]{
            "Itemcode", "Dscription", "QtyMB", "QtySAI", "Variant"
        }) {
            Class[] types = new Class[]{
                String.class, String.class, Integer.class, Integer.class, Integer.class
            };
            // No cell of the comparison table is editable.
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable2.setSurrendersFocusOnKeystroke(true);
        jTable2.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTable2PropertyChange(evt);
            }
        });
        jTable2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTable2KeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                jTable2KeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(jTable2);
        jTable2.getColumnModel().getColumn(1).setMinWidth(200);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 665, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("Compare Pick SAI & Pick MB", jPanel2);

        jcmbrepairwhat.setFont(new Font("Dialog", Font.PLAIN, 10)); // NOI18N
        // Choices for the single-module repair path; when jCheckBox1 is ticked, the selected item
        // is passed to olog.repair as it is.
        jcmbrepairwhat.setModel(new DefaultComboBoxModel<>(new String[]{
            "All Document",
            "MBINTRAN",
            "WMSMBPUTVT",
            "WMSMBPUT",
            "SAIPO",
            "MBORD",
            "MBDLV",
            "WMSORD",
            "WMSDLV",
            "WMSMBPICK",
            "SAIPREC",
            "WMSSAIINTRAN",
            "WMSSAIPUT"
        }));

        jButton2.setText("Close");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                                        .addGap(518, 518, 518))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jButton2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton1)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jcmbrepairwhat, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jCheckBox1)
                                        .addContainerGap())
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 673, GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap())))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel4)
                        .addGap(18, 18, 18)
                        .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton2)
                                        .addComponent(jButton1)
                                        .addComponent(jcmbrepairwhat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addComponent(jCheckBox1))
                        .addContainerGap())
        );

        jTabbedPane1.getAccessibleContext().setAccessibleName("Process Result");

        // pack sizes the dialog from the layout before the constructor centres it on screen.
        pack();
    }

    /**
     * The key and property handlers are attached in initComponents but have empty bodies, so both
     * tables keep their default behaviour.
     */
    private void jTable1KeyPressed(KeyEvent evt) {
    }

    private void jTable1KeyReleased(KeyEvent evt) {
    }

    private void jTable1PropertyChange(PropertyChangeEvent evt) {
    }

    /**
     * Asks for confirmation and does nothing unless the user answers Yes.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        int n = JOptionPane.showConfirmDialog(this, "Repair this data", "Repair data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            // With the check box ticked, one repair runs for the combo choice, for example "All
            // Document". The reload and the message follow only when that repair returns true.
            if (jCheckBox1.isSelected()) {
                if (olog.repair(oset, jcmbrepairwhat.getSelectedItem())) {
                    refreshdata();
                    JOptionPane.showMessageDialog(this, "Repair Complete");
                }
            } else {
                int i = 0;
                // Otherwise, each row whose Repair cell reads as "true" triggers one repair for
                // its module; parseBoolean ignores case and treats anything else as false. The
                // table is not reloaded until after the loop, so row indices stay stable. Repair
                // results are ignored, and the reload and message happen in every case.
                for (i = 0; i < jTable1.getRowCount(); ++i) {
                    if (Boolean.parseBoolean(torvirio.utils.GlobalUtils.churuf(jTable1.getValueAt(i, 0)))) {
                        String modul = torvirio.utils.GlobalUtils.churuf(jTable1.getValueAt(i, 1));
                        olog.repair(oset, modul);
                    }
                }
                refreshdata();
                JOptionPane.showMessageDialog(this, "Repair Complete");
            }
        }
    }

    private void jTable2PropertyChange(PropertyChangeEvent evt) {
    }

    private void jTable2KeyPressed(KeyEvent evt) {
    }

    private void jTable2KeyReleased(KeyEvent evt) {
    }

    /**
     * Hides the dialog instead of disposing it; DISPOSE_ON_CLOSE applies only when the dialog is
     * closed from its window frame.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
    }
    // Variables declaration - do not modify          
    private JButton jButton1;
    private JButton jButton2;
    private JCheckBox jCheckBox1;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane1;
    private JTable jTable1;
    private JTable jTable2;
    /**
     * Raw type, so getSelectedItem returns an Object, which is passed straight to repair.
     */
    private JComboBox jcmbrepairwhat;
    // End of variables declaration                   
}
