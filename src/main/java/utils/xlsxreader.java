/*
 * Reads the first sheet of an .xlsx workbook with Apache POI into a list of rows. Each row is a
 * list of strings that GlobalUtils.churuf produces from cells 0 to 7. The entry point runs the
 * reader on one fixed path and ignores the result. readfile returns null if opening or reading
 * fails.
 */
package utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class xlsxreader {
    public static void main(String[] args) throws IOException {
        
        readfile("C:/Users/user/Downloads/contoh dok out.xlsx");
       
    }
public static ArrayList readfile(String file_path){
   try{
        File file = new File(file_path);
        FileInputStream fis = new FileInputStream(file);
        XSSFWorkbook wb = new XSSFWorkbook(fis);
        XSSFSheet sheet = wb.getSheetAt(0);
        Iterator<Row> itr = sheet.iterator();
        ArrayList<ArrayList> orows = new ArrayList<ArrayList>();
        
        while (itr.hasNext()) {
            Row row = itr.next();
            Iterator<Cell> cellIterator = row.cellIterator();            
            ArrayList<String> ocols = new ArrayList<String>();
            
            // A row with at least one cell gives exactly eight entries, looked up by column index
            // rather than through the iterator, so gaps are still looked up by index. A row with
            // no cells adds an empty list.
            if (cellIterator.hasNext()) {
                Cell cell = cellIterator.next();
                ocols.add(GlobalUtils.churuf(row.getCell(0)));
                ocols.add(GlobalUtils.churuf(row.getCell(1)));
                ocols.add(GlobalUtils.churuf(row.getCell(2)));
                ocols.add(GlobalUtils.churuf(row.getCell(3)));
                ocols.add(GlobalUtils.churuf(row.getCell(4)));
                ocols.add(GlobalUtils.churuf(row.getCell(5)));
                ocols.add(GlobalUtils.churuf(row.getCell(6)));
                ocols.add(GlobalUtils.churuf(row.getCell(7)));
            }
            
            // The printed count is 8 for a row with cells and 0 for an empty row.
            System.out.println("col size"+ocols.size());
            orows.add(ocols);
        }
        System.out.println("row size"+orows.size());
        return orows;
        }
        catch(Exception e) {
            e.printStackTrace();
            }
      // This is reached only after an exception has been printed, so callers must handle null as
      // well as a list.
      return null;
    }
    



}
