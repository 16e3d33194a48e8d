-- The shop's server: the tables and procedures that the app uses.

CREATE TABLE reg_user (
    userid VARCHAR(20) PRIMARY KEY,
    name VARCHAR(100),
    contactnumber VARCHAR(15),
    email VARCHAR(100),
    address VARCHAR(255),
    city VARCHAR(50),
    pin VARCHAR(10),
    datetime VARCHAR(30)
);

-- Columns in the order that Cart's insert fills them.
CREATE TABLE reg_complaint (
    complaintid VARCHAR(10) PRIMARY KEY,
    clientid VARCHAR(20),
    name VARCHAR(100),
    contactnumber VARCHAR(15),
    email VARCHAR(100),
    address VARCHAR(255),
    requiredservice VARCHAR(100),
    workstatus VARCHAR(20),
    city VARCHAR(50),
    paid VARCHAR(5),
    technician VARCHAR(100),
    bookingdate VARCHAR(20),
    technicianpayment VARCHAR(20),
    rebookingtechnician VARCHAR(100),
    servicecity VARCHAR(50),
    quantity VARCHAR(10),
    visitdate VARCHAR(20),
    visittime VARCHAR(20),
    completiondate VARCHAR(20),
    amount VARCHAR(20),
    rating VARCHAR(5),
    feedback VARCHAR(255),
    remark VARCHAR(255)
);

DELIMITER //

-- Type '2' is the login by contact number: the user's row, if there is one.
CREATE PROCEDURE login(IN logintype VARCHAR(5), IN contact VARCHAR(15), IN secret VARCHAR(50))
BEGIN
    IF logintype = '2' THEN
        SELECT * FROM reg_user WHERE contactnumber = contact;
    END IF;
END //

CREATE PROCEDURE adduser(IN newuserid VARCHAR(20), IN contact VARCHAR(15))
BEGIN
    INSERT INTO reg_user (userid, contactnumber, datetime) VALUES (newuserid, contact, NOW());
END //

DELIMITER ;
