-- Common database: users, companies, modules and access rights, shared by every company.
-- Reached through torvirio.jdbc.DbInsysCommon (settings key DatabaseNameIns).
-- The server runs with lower_case_table_names=1 and sql_mode=NO_ENGINE_SUBSTITUTION
-- (no strict mode: the code quotes numbers and passes '' for them).

CREATE DATABASE IF NOT EXISTS `insys` DEFAULT CHARACTER SET utf8mb4;
USE `insys`;

CREATE TABLE `employee` (
  `EmplCode` VARCHAR(100) NOT NULL DEFAULT '',
  `Admin` CHAR(1) DEFAULT 'N',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `EmplName` VARCHAR(255) DEFAULT '',
  `Locked` CHAR(1) DEFAULT 'N',
  `ObjType` INT DEFAULT 0,
  `Pass` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`EmplCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `company` (
  `DBId` INT NOT NULL DEFAULT 0,
  `CmpnyId` VARCHAR(100) DEFAULT '',
  `CmpnyName` VARCHAR(255) DEFAULT '',
  `CrtdDate` DATE NULL,
  `database_name` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`DBId`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `companyaccess` (
  `emplcode` VARCHAR(100) NOT NULL DEFAULT '',
  `dbid` INT NOT NULL DEFAULT 0,
  `AccessCtrl` CHAR(1) DEFAULT '',
  `Auditdate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`emplcode`, `dbid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `module` (
  `ModuleID` INT NOT NULL DEFAULT 0,
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `DBName` VARCHAR(255) DEFAULT '',
  `Dscription` VARCHAR(255) DEFAULT '',
  `ModuleCode` VARCHAR(100) DEFAULT '',
  `ObjType` INT DEFAULT 0,
  `Pwd` VARCHAR(100) DEFAULT '',
  `ReadFmt` VARCHAR(100) DEFAULT '',
  `ReadPath` VARCHAR(100) DEFAULT '',
  `ServerIp` VARCHAR(100) DEFAULT '',
  `Uid` VARCHAR(100) DEFAULT '',
  `WriteFmt` VARCHAR(100) DEFAULT '',
  `WritePath` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`ModuleID`),
  KEY (`ModuleCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `accesscontrol` (
  `emplcode` VARCHAR(100) NOT NULL DEFAULT '',
  `moduleid` INT NOT NULL DEFAULT 0,
  `accessctrl` VARCHAR(10) DEFAULT '0000',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`emplcode`, `moduleid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sqlcommandlogs` (
  `cmdid` INT DEFAULT 0,
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `cmdsql` TEXT,
  `cmdsyncsts` CHAR(1) DEFAULT '',
  KEY (`cmdid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `system_role` (
  `roleid` INT NOT NULL DEFAULT 0,
  `active` VARCHAR(100) DEFAULT '',
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `createdate` DATETIME NULL,
  `dscription` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`roleid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `roleid` (
  `roleid` INT DEFAULT 0,
  `active` VARCHAR(100) DEFAULT '',
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `CmpnyId` INT DEFAULT 0,
  `createdate` DATETIME NULL,
  `dscription` VARCHAR(255) DEFAULT '',
  KEY (`roleid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

