CREATE TABLE tbl_setting (version INTEGER, ad_times INTEGER, terms INTEGER, service_start INTEGER, notifcation INTEGER, delete3days INTEGER, audio_source INTEGER, audio_speed INTEGER, showviewer INTEGER);
INSERT INTO tbl_setting VALUES (1, 0, 0, 2, 2, 0, 0, 0, 2);
CREATE TABLE tbl_record (pkey INTEGER PRIMARY KEY, path TEXT, inout INTEGER, title TEXT, name TEXT, phone TEXT, pic TEXT, date TEXT, address TEXT, lng TEXT, lat TEXT, remark TEXT);
CREATE TABLE Employees (Name TEXT, Email TEXT);
CREATE TABLE Z_SETTING (Z_PK INTEGER PRIMARY KEY, version INTEGER, ad_times INTEGER, terms INTEGER, service_start INTEGER, notifcation INTEGER, delete3days INTEGER, audio_source INTEGER, audio_speed INTEGER);
INSERT INTO Z_SETTING VALUES (1, 1, 0, 0, 2, 2, 0, 0, 0);
