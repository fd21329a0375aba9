-- Stored procedures of the company database `torvirio`.
-- Arguments come as quoted text from the callers (numbers may be '' or 'null'), so every
-- parameter is a VARCHAR and the statements convert.
--
-- sp_<table>_get(pid, pmode), used by interfacing/objectclasses/<table>ext for record navigation:
--   pmode 0 = the row pid, 1 = first, 2 = the row before pid, 3 = the row after pid, 4 = last.
-- sp_<table>_insert/_update/_delete take the record's fields in the callers' order and work on
-- the staging tables (03_staging.sql).

USE `torvirio`;

DELIMITER //

-- interfacing: products -------------------------------------------------------------------

-- pmode 0 also accepts an item code (the browse list returns whichever the user picked).
CREATE PROCEDURE `sp_producttbl_get`(IN pid VARCHAR(100), IN pmode INT)
BEGIN
  CASE pmode
    WHEN 0 THEN SELECT * FROM staging_db.producttbl WHERE id = pid OR itemCode = pid
                ORDER BY (id = pid) DESC, id LIMIT 1;
    WHEN 1 THEN SELECT * FROM staging_db.producttbl ORDER BY id LIMIT 1;
    WHEN 2 THEN SELECT * FROM staging_db.producttbl WHERE id < IFNULL(pid, 0) ORDER BY id DESC LIMIT 1;
    WHEN 3 THEN SELECT * FROM staging_db.producttbl WHERE id > IFNULL(pid, 0) ORDER BY id LIMIT 1;
    ELSE SELECT * FROM staging_db.producttbl ORDER BY id DESC LIMIT 1;
  END CASE;
END //

CREATE PROCEDURE `sp_producttbl_insert`(IN pitemCode VARCHAR(100), IN pitemName VARCHAR(255),
    IN pinnerQty VARCHAR(30), IN ppalletQty VARCHAR(30), IN pgroup1 VARCHAR(100), IN pgroup2 VARCHAR(100),
    IN pgroup3 VARCHAR(100), IN pgroup4 VARCHAR(100), IN pgroup5 VARCHAR(100), IN pgroup6 VARCHAR(100),
    IN pgroup7 VARCHAR(100), IN pputWmsSts VARCHAR(10), IN pputHisSts VARCHAR(10),
    IN pputWmsDate VARCHAR(30), IN pputHisDate VARCHAR(30), IN puser VARCHAR(100))
BEGIN
  INSERT INTO staging_db.producttbl (itemCode, itemName, innerQty, palletQty, group1, group2, group3, group4,
                                     group5, group6, group7, putWmsSts, putHisSts, entrydate, putWmsDate,
                                     putHisDate, interface_sts, audituser)
  VALUES (pitemCode, pitemName, pinnerQty, ppalletQty, pgroup1, pgroup2, pgroup3, pgroup4, pgroup5, pgroup6,
          pgroup7, IFNULL(NULLIF(pputWmsSts, 'null'), '0'), IFNULL(NULLIF(pputHisSts, 'null'), '0'), NOW(),
          NULLIF(NULLIF(pputWmsDate, ''), 'null'), NULLIF(NULLIF(pputHisDate, ''), 'null'), 1, puser);
END //

-- A product line is identified by its item code.
CREATE PROCEDURE `sp_producttbl_update`(IN pitemCode VARCHAR(100), IN pitemName VARCHAR(255),
    IN pinnerQty VARCHAR(30), IN ppalletQty VARCHAR(30), IN pgroup1 VARCHAR(100), IN pgroup2 VARCHAR(100),
    IN pgroup3 VARCHAR(100), IN pgroup4 VARCHAR(100), IN pgroup5 VARCHAR(100), IN pgroup6 VARCHAR(100),
    IN pgroup7 VARCHAR(100), IN pputWmsSts VARCHAR(10), IN pputHisSts VARCHAR(10),
    IN pputWmsDate VARCHAR(30), IN pputHisDate VARCHAR(30), IN puser VARCHAR(100))
BEGIN
  UPDATE staging_db.producttbl
     SET itemName = pitemName, innerQty = pinnerQty, palletQty = ppalletQty, group1 = pgroup1,
         group2 = pgroup2, group3 = pgroup3, group4 = pgroup4, group5 = pgroup5, group6 = pgroup6,
         group7 = pgroup7, putWmsSts = IFNULL(NULLIF(pputWmsSts, 'null'), putWmsSts),
         putHisSts = IFNULL(NULLIF(pputHisSts, 'null'), putHisSts),
         putWmsDate = NULLIF(NULLIF(pputWmsDate, ''), 'null'), putHisDate = NULLIF(NULLIF(pputHisDate, ''), 'null'),
         audituser = puser
   WHERE itemCode = pitemCode;
END //

CREATE PROCEDURE `sp_producttbl_delete`(IN pitemCode VARCHAR(100), IN pitemName VARCHAR(255),
    IN pinnerQty VARCHAR(30), IN ppalletQty VARCHAR(30), IN pgroup1 VARCHAR(100), IN pgroup2 VARCHAR(100),
    IN pgroup3 VARCHAR(100), IN pgroup4 VARCHAR(100), IN pgroup5 VARCHAR(100), IN pgroup6 VARCHAR(100),
    IN pgroup7 VARCHAR(100), IN pputWmsSts VARCHAR(10), IN pputHisSts VARCHAR(10),
    IN pputWmsDate VARCHAR(30), IN pputHisDate VARCHAR(30), IN puser VARCHAR(100))
BEGIN
  DELETE FROM staging_db.producttbl WHERE itemCode = pitemCode;
END //

-- interfacing: outbound lines (identified by warehouse, document type, document and item) ----

CREATE PROCEDURE `sp_outboundtbl_get`(IN pid VARCHAR(100), IN pmode INT)
BEGIN
  CASE pmode
    WHEN 0 THEN SELECT * FROM staging_db.outboundtbl WHERE id = pid;
    WHEN 1 THEN SELECT * FROM staging_db.outboundtbl ORDER BY id LIMIT 1;
    WHEN 2 THEN SELECT * FROM staging_db.outboundtbl WHERE id < IFNULL(pid, 0) ORDER BY id DESC LIMIT 1;
    WHEN 3 THEN SELECT * FROM staging_db.outboundtbl WHERE id > IFNULL(pid, 0) ORDER BY id LIMIT 1;
    ELSE SELECT * FROM staging_db.outboundtbl ORDER BY id DESC LIMIT 1;
  END CASE;
END //

CREATE PROCEDURE `sp_outboundtbl_insert`(IN pwhsCode VARCHAR(100), IN pdocNum VARCHAR(100),
    IN pdocType VARCHAR(20), IN pitemCode VARCHAR(100), IN porderQty VARCHAR(30), IN prealQty VARCHAR(30),
    IN pbpcustmrCode VARCHAR(100), IN pinterface_sts VARCHAR(10), IN pbaseType VARCHAR(20),
    IN pbaseEntry VARCHAR(20), IN pbaseLine VARCHAR(20), IN puser VARCHAR(100))
BEGIN
  INSERT INTO staging_db.outboundtbl (whsCode, docNum, docType, itemCode, orderQty, realQty, bpcustmrCode,
                                      interface_sts, entryDate, baseType, baseEntry, baseLine, audituser)
  VALUES (pwhsCode, pdocNum, pdocType, pitemCode, porderQty, NULLIF(prealQty, 'null'), pbpcustmrCode,
          IFNULL(NULLIF(NULLIF(pinterface_sts, ''), 'null'), 1), NOW(), NULLIF(pbaseType, 'null'),
          NULLIF(pbaseEntry, 'null'), NULLIF(pbaseLine, 'null'), puser);
END //

CREATE PROCEDURE `sp_outboundtbl_update`(IN pwhsCode VARCHAR(100), IN pdocNum VARCHAR(100),
    IN pdocType VARCHAR(20), IN pitemCode VARCHAR(100), IN porderQty VARCHAR(30), IN prealQty VARCHAR(30),
    IN pbpcustmrCode VARCHAR(100), IN pinterface_sts VARCHAR(10), IN pbaseType VARCHAR(20),
    IN pbaseEntry VARCHAR(20), IN pbaseLine VARCHAR(20), IN puser VARCHAR(100))
BEGIN
  UPDATE staging_db.outboundtbl
     SET orderQty = porderQty, realQty = NULLIF(prealQty, 'null'), bpcustmrCode = pbpcustmrCode,
         interface_sts = IFNULL(NULLIF(NULLIF(pinterface_sts, ''), 'null'), interface_sts),
         baseType = NULLIF(pbaseType, 'null'), baseEntry = NULLIF(pbaseEntry, 'null'),
         baseLine = NULLIF(pbaseLine, 'null'), audituser = puser
   WHERE whsCode = pwhsCode AND docNum = pdocNum AND docType = pdocType AND itemCode = pitemCode;
END //

CREATE PROCEDURE `sp_outboundtbl_delete`(IN pwhsCode VARCHAR(100), IN pdocNum VARCHAR(100),
    IN pdocType VARCHAR(20), IN pitemCode VARCHAR(100), IN porderQty VARCHAR(30), IN prealQty VARCHAR(30),
    IN pbpcustmrCode VARCHAR(100), IN pinterface_sts VARCHAR(10), IN pbaseType VARCHAR(20),
    IN pbaseEntry VARCHAR(20), IN pbaseLine VARCHAR(20), IN puser VARCHAR(100))
BEGIN
  DELETE FROM staging_db.outboundtbl
   WHERE whsCode = pwhsCode AND docNum = pdocNum AND docType = pdocType AND itemCode = pitemCode;
END //

-- interfacing: inbound lines (insert/update/delete are staging_db's own procedures) -------------

CREATE PROCEDURE `sp_inboundtbl_get`(IN pid VARCHAR(100), IN pmode INT)
BEGIN
  CASE pmode
    WHEN 0 THEN SELECT * FROM staging_db.inboundtbl WHERE id = pid;
    WHEN 1 THEN SELECT * FROM staging_db.inboundtbl ORDER BY id LIMIT 1;
    WHEN 2 THEN SELECT * FROM staging_db.inboundtbl WHERE id < IFNULL(pid, 0) ORDER BY id DESC LIMIT 1;
    WHEN 3 THEN SELECT * FROM staging_db.inboundtbl WHERE id > IFNULL(pid, 0) ORDER BY id LIMIT 1;
    ELSE SELECT * FROM staging_db.inboundtbl ORDER BY id DESC LIMIT 1;
  END CASE;
END //

-- interfacing: stock lines (insert/update are staging_db's own procedures) -------------------

CREATE PROCEDURE `sp_inventorytbl_get`(IN pid VARCHAR(100), IN pmode INT)
BEGIN
  CASE pmode
    WHEN 0 THEN SELECT * FROM staging_db.inventorytbl WHERE id = pid;
    WHEN 1 THEN SELECT * FROM staging_db.inventorytbl ORDER BY id LIMIT 1;
    WHEN 2 THEN SELECT * FROM staging_db.inventorytbl WHERE id < IFNULL(pid, 0) ORDER BY id DESC LIMIT 1;
    WHEN 3 THEN SELECT * FROM staging_db.inventorytbl WHERE id > IFNULL(pid, 0) ORDER BY id LIMIT 1;
    ELSE SELECT * FROM staging_db.inventorytbl ORDER BY id DESC LIMIT 1;
  END CASE;
END //

-- A stock line is identified by stock date, item and warehouse.
CREATE PROCEDURE `sp_inventorytbl_delete`(IN pstockDate VARCHAR(30), IN pitemCode VARCHAR(100),
    IN pwhsCode VARCHAR(100), IN ponHand VARCHAR(30), IN ponHandHis VARCHAR(30), IN pputHisSts VARCHAR(10),
    IN pputWmsSts VARCHAR(10), IN pputHisDate VARCHAR(30), IN pputWmsDate VARCHAR(30), IN puser VARCHAR(100))
BEGIN
  DELETE FROM staging_db.inventorytbl
   WHERE stockDate = NULLIF(pstockDate, '') AND itemCode = pitemCode AND whsCode = pwhsCode;
END //

-- interfacing: business partners (identified by their code) ---------------------------------

CREATE PROCEDURE `sp_businesspartnertbl_get`(IN pid VARCHAR(100), IN pmode INT)
BEGIN
  CASE pmode
    WHEN 0 THEN SELECT * FROM staging_db.businesspartnertbl WHERE id = pid;
    WHEN 1 THEN SELECT * FROM staging_db.businesspartnertbl ORDER BY id LIMIT 1;
    WHEN 2 THEN SELECT * FROM staging_db.businesspartnertbl WHERE id < IFNULL(pid, 0) ORDER BY id DESC LIMIT 1;
    WHEN 3 THEN SELECT * FROM staging_db.businesspartnertbl WHERE id > IFNULL(pid, 0) ORDER BY id LIMIT 1;
    ELSE SELECT * FROM staging_db.businesspartnertbl ORDER BY id DESC LIMIT 1;
  END CASE;
END //

CREATE PROCEDURE `sp_businesspartnertbl_insert`(IN pbpCustmrCode VARCHAR(100), IN pbpCustmrName VARCHAR(255),
    IN paddress VARCHAR(255), IN pcity VARCHAR(100), IN pstate VARCHAR(100), IN pzipCode VARCHAR(100),
    IN pcntctPrsn VARCHAR(100), IN pwhsCode VARCHAR(100), IN pphone VARCHAR(100), IN pfaximale VARCHAR(100),
    IN phandPhone VARCHAR(100), IN pemail VARCHAR(100), IN pbpCustmrType VARCHAR(100),
    IN pinterface_sts VARCHAR(10), IN puser VARCHAR(100))
BEGIN
  INSERT INTO staging_db.businesspartnertbl (bpCustmrCode, bpCustmrName, address, city, state, zipCode,
                                             cntctPrsn, whsCode, phone, faximale, handPhone, email,
                                             bpCustmrType, interface_sts, entrydate, audituser)
  VALUES (pbpCustmrCode, pbpCustmrName, paddress, pcity, pstate, pzipCode, pcntctPrsn, pwhsCode, pphone,
          pfaximale, phandPhone, pemail, pbpCustmrType, IFNULL(NULLIF(NULLIF(pinterface_sts, ''), 'null'), 1),
          NOW(), puser);
END //

CREATE PROCEDURE `sp_businesspartnertbl_update`(IN pbpCustmrCode VARCHAR(100), IN pbpCustmrName VARCHAR(255),
    IN paddress VARCHAR(255), IN pcity VARCHAR(100), IN pstate VARCHAR(100), IN pzipCode VARCHAR(100),
    IN pcntctPrsn VARCHAR(100), IN pwhsCode VARCHAR(100), IN pphone VARCHAR(100), IN pfaximale VARCHAR(100),
    IN phandPhone VARCHAR(100), IN pemail VARCHAR(100), IN pbpCustmrType VARCHAR(100),
    IN pinterface_sts VARCHAR(10), IN puser VARCHAR(100))
BEGIN
  UPDATE staging_db.businesspartnertbl
     SET bpCustmrName = pbpCustmrName, address = paddress, city = pcity, state = pstate, zipCode = pzipCode,
         cntctPrsn = pcntctPrsn, whsCode = pwhsCode, phone = pphone, faximale = pfaximale,
         handPhone = phandPhone, email = pemail, bpCustmrType = pbpCustmrType,
         interface_sts = IFNULL(NULLIF(NULLIF(pinterface_sts, ''), 'null'), interface_sts), audituser = puser
   WHERE bpCustmrCode = pbpCustmrCode;
END //

CREATE PROCEDURE `sp_businesspartnertbl_delete`(IN pbpCustmrCode VARCHAR(100), IN pbpCustmrName VARCHAR(255),
    IN paddress VARCHAR(255), IN pcity VARCHAR(100), IN pstate VARCHAR(100), IN pzipCode VARCHAR(100),
    IN pcntctPrsn VARCHAR(100), IN pwhsCode VARCHAR(100), IN pphone VARCHAR(100), IN pfaximale VARCHAR(100),
    IN phandPhone VARCHAR(100), IN pemail VARCHAR(100), IN pbpCustmrType VARCHAR(100),
    IN pinterface_sts VARCHAR(10), IN puser VARCHAR(100))
BEGIN
  DELETE FROM staging_db.businesspartnertbl WHERE bpCustmrCode = pbpCustmrCode;
END //

-- interfacing: address types (navigated by their code) -------------------------------------

CREATE PROCEDURE `sp_addrtypeinfotbl_get`(IN pcode VARCHAR(100), IN pmode INT)
BEGIN
  CASE pmode
    WHEN 0 THEN SELECT * FROM staging_db.addrtypeinfotbl WHERE addrTypeCode = pcode;
    WHEN 1 THEN SELECT * FROM staging_db.addrtypeinfotbl ORDER BY addrTypeCode LIMIT 1;
    WHEN 2 THEN SELECT * FROM staging_db.addrtypeinfotbl WHERE addrTypeCode < IFNULL(pcode, '')
                ORDER BY addrTypeCode DESC LIMIT 1;
    WHEN 3 THEN SELECT * FROM staging_db.addrtypeinfotbl WHERE addrTypeCode > IFNULL(pcode, '')
                ORDER BY addrTypeCode LIMIT 1;
    ELSE SELECT * FROM staging_db.addrtypeinfotbl ORDER BY addrTypeCode DESC LIMIT 1;
  END CASE;
END //

CREATE PROCEDURE `sp_addrtypeinfotbl_insert`(IN paddrTypeCode VARCHAR(100), IN pdscription VARCHAR(255),
    IN puser VARCHAR(100))
BEGIN
  INSERT INTO staging_db.addrtypeinfotbl (addrTypeCode, dscription, audituser)
  VALUES (paddrTypeCode, pdscription, puser);
END //

CREATE PROCEDURE `sp_addrtypeinfotbl_update`(IN paddrTypeCode VARCHAR(100), IN pdscription VARCHAR(255),
    IN puser VARCHAR(100))
BEGIN
  UPDATE staging_db.addrtypeinfotbl SET dscription = pdscription, audituser = puser
   WHERE addrTypeCode = paddrTypeCode;
END //

CREATE PROCEDURE `sp_addrtypeinfotbl_delete`(IN paddrTypeCode VARCHAR(100), IN pdscription VARCHAR(255),
    IN puser VARCHAR(100))
BEGIN
  DELETE FROM staging_db.addrtypeinfotbl WHERE addrTypeCode = paddrTypeCode;
END //

-- racking -------------------------------------------------------------------------------------

-- Barcode Print (component/sistemracking/itemcol): items from pitemfr to pitemto as itemcode,
-- itemname; an empty bound is open.
CREATE PROCEDURE `sp_barcode_print_mp_get`(IN pitemfr VARCHAR(100), IN pitemto VARCHAR(100))
BEGIN
  SELECT i.itemcode AS itemcode, i.dscription AS itemname
    FROM item i
   WHERE (IFNULL(pitemfr, '') = '' OR i.itemcode >= pitemfr)
     AND (IFNULL(pitemto, '') = '' OR i.itemcode <= pitemto)
   ORDER BY i.itemcode;
END //

-- Called by sr_transin / sr_transout / sr_transindetail2 after every line that moves the item
-- pitemcode in warehouse pwhscode. Looping over the racks that hold the item: a rack that is
-- neither permanent nor virtual and holds nothing any more (no pieces of any item, nothing
-- committed) is released: its sr_itemlocate rows go (the put-away queries treat a rack without
-- sr_itemlocate rows as free) and sr_locate's count, batch and receive date are cleared.
CREATE PROCEDURE `sp_reset_sr_locate_by_itemcode_looping`(IN pwhscode VARCHAR(100), IN pitemcode VARCHAR(100))
BEGIN
  DECLARE vdone INT DEFAULT 0;
  DECLARE vrackno VARCHAR(100);
  DECLARE racks CURSOR FOR
    SELECT DISTINCT il.rackno
      FROM sr_itemlocate il
      JOIN sr_locate l ON l.whscode = il.whscode AND l.rackno = il.rackno
     WHERE il.whscode = pwhscode AND il.itemcode = pitemcode
       AND IFNULL(l.permanent, '') <> 'Y' AND IFNULL(l.`virtual`, '') <> 'Y';
  DECLARE CONTINUE HANDLER FOR NOT FOUND SET vdone = 1;

  DROP TEMPORARY TABLE IF EXISTS tmp_reset_racks;
  CREATE TEMPORARY TABLE tmp_reset_racks (rackno VARCHAR(100));
  OPEN racks;
  rack_loop: LOOP
    FETCH racks INTO vrackno;
    IF vdone = 1 THEN
      LEAVE rack_loop;
    END IF;
    IF NOT EXISTS (SELECT 1 FROM sr_itemlocate
                    WHERE whscode = pwhscode AND rackno = vrackno
                      AND (IFNULL(piecesamt, 0) > 0 OR IFNULL(innercount, 0) > 0 OR IFNULL(pieces, 0) > 0
                           OR IFNULL(incommit, '') = 'Y')) THEN
      INSERT INTO tmp_reset_racks VALUES (vrackno);
    END IF;
  END LOOP;
  CLOSE racks;

  DELETE il FROM sr_itemlocate il JOIN tmp_reset_racks t ON t.rackno = il.rackno
   WHERE il.whscode = pwhscode;
  UPDATE sr_locate l JOIN tmp_reset_racks t ON t.rackno = l.rackno
     SET l.innercount = 0, l.onhand = 0, l.batchno = NULL, l.receivedate = NULL
   WHERE l.whscode = pwhscode;
  DROP TEMPORARY TABLE tmp_reset_racks;
END //

DELIMITER ;
