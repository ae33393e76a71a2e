-- Database, user, tables and procedures that the search windows call. Re-runnable; load as root:
--   mariadb -uroot < src/main/sql/schema.sql
CREATE DATABASE IF NOT EXISTS sample;
-- The JDBC driver comes in over TCP; where the server skips name resolution (skip-name-resolve)
-- that arrives as 127.0.0.1 rather than localhost, so the user is made for both.
CREATE USER IF NOT EXISTS 'DB_USER'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
CREATE USER IF NOT EXISTS 'DB_USER'@'127.0.0.1' IDENTIFIED BY 'DB_PASSWORD';
-- EXECUTE for the searches; SELECT, INSERT and DELETE for the tests that make their own rows.
GRANT SELECT, INSERT, DELETE, EXECUTE ON sample.* TO 'DB_USER'@'localhost', 'DB_USER'@'127.0.0.1';
USE sample;

CREATE TABLE IF NOT EXISTS Vendor (
	VendorID INT AUTO_INCREMENT PRIMARY KEY,
	Name VARCHAR(100) NOT NULL,
	Address VARCHAR(200),
	Phone VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS Product (
	Name VARCHAR(100) PRIMARY KEY,
	Price DECIMAL(8,2),
	Fat DECIMAL(8,2),
	Calories INT,
	Protein DECIMAL(8,2)
);

CREATE TABLE IF NOT EXISTS Ingredient (
	Name VARCHAR(100) PRIMARY KEY,
	Quantity DECIMAL(10,2),
	Fat DECIMAL(8,2),
	Calories INT,
	Protein DECIMAL(8,2),
	Price DECIMAL(8,2)
);

-- Which ingredients go into which product.
CREATE TABLE IF NOT EXISTS ProductIngredient (
	Product VARCHAR(100),
	Ingredient VARCHAR(100),
	PRIMARY KEY (Product, Ingredient)
);

CREATE TABLE IF NOT EXISTS Sale (
	TransactionID INT AUTO_INCREMENT PRIMARY KEY,
	DateTime DATETIME NOT NULL,
	Total DECIMAL(8,2),
	Employee VARCHAR(100),
	Payment_Type VARCHAR(30)
);

-- A line item names its product by name.
CREATE TABLE IF NOT EXISTS LineItem (
	TransactionID INT,
	Product VARCHAR(100),
	Qty INT,
	Price DECIMAL(8,2)
);

-- Parameters are named unlike any column: inside a procedure a parameter hides a column of the
-- same name. Ids are compared as text, so only the exact value typed matches.
CREATE OR REPLACE PROCEDURE Transaction_Search(IN p_id VARCHAR(100))
	SELECT TransactionID, DateTime, Total, Employee, Payment_Type
	FROM Sale WHERE CAST(TransactionID AS CHAR) = p_id;

CREATE OR REPLACE PROCEDURE LineItem_Search_By_Transaction(IN p_id VARCHAR(100))
	SELECT Product, Qty, Price
	FROM LineItem WHERE CAST(TransactionID AS CHAR) = p_id;

CREATE OR REPLACE PROCEDURE Vendor_Search(IN p_pattern VARCHAR(200))
	SELECT VendorID, Name, Address, Phone
	FROM Vendor WHERE Name LIKE p_pattern;

CREATE OR REPLACE PROCEDURE Ingredient_Search(IN p_pattern VARCHAR(200))
	SELECT Name, Quantity, Fat, Calories, Protein, Price
	FROM Ingredient WHERE Name LIKE p_pattern;

CREATE OR REPLACE PROCEDURE Ingredient_Search_By_Product(IN p_product VARCHAR(100))
	SELECT Ingredient
	FROM ProductIngredient WHERE Product = p_product;

-- Last Time Purchased: the latest sale whose line items name the product, NULL if never sold.
CREATE OR REPLACE PROCEDURE Product_Search(IN p_pattern VARCHAR(200))
	SELECT p.Name, p.Price, p.Fat, p.Calories, p.Protein, MAX(s.DateTime)
	FROM Product p
	LEFT JOIN LineItem li ON li.Product = p.Name
	LEFT JOIN Sale s ON s.TransactionID = li.TransactionID
	WHERE p.Name LIKE p_pattern
	GROUP BY p.Name, p.Price, p.Fat, p.Calories, p.Protein;
