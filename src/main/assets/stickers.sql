INSERT INTO files (file_name, type, parent, uri) VALUES ('stickers', 'folder', '', 'content://palmeralabs.template.com.ContentProvider.AssetsProvider.app_horror/stickers/');
INSERT INTO files (file_name, type, parent, uri) VALUES ('ghosts', 'folder', 'stickers', 'content://palmeralabs.template.com.ContentProvider.AssetsProvider.app_horror/stickers/ghosts/');
INSERT INTO files (file_name, type, parent, uri) VALUES ('ghost_1.png', 'file', 'ghosts', 'content://palmeralabs.template.com.ContentProvider.AssetsProvider.app_horror/stickers/ghosts/ghost_1.png');
INSERT INTO files (file_name, type, parent, uri) VALUES ('ghost_2.png', 'file', 'ghosts', 'content://palmeralabs.template.com.ContentProvider.AssetsProvider.app_horror/stickers/ghosts/ghost_2.png');
INSERT INTO files (file_name, type, parent, uri) VALUES ('skulls', 'folder', 'stickers', 'content://palmeralabs.template.com.ContentProvider.AssetsProvider.app_horror/stickers/skulls/');
INSERT INTO files (file_name, type, parent, uri) VALUES ('skull_1.png', 'file', 'skulls', 'content://palmeralabs.template.com.ContentProvider.AssetsProvider.app_horror/stickers/skulls/skull_1.png');
INSERT INTO files (file_name, type, parent, uri) VALUES ('skull_2.png', 'file', 'skulls', 'content://palmeralabs.template.com.ContentProvider.AssetsProvider.app_horror/stickers/skulls/skull_2.png')
